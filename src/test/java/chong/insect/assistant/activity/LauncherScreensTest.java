package chong.insect.assistant.activity;

import static chong.insect.assistant.common.Screens.cut;
import static chong.insect.assistant.common.Screens.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import chong.insect.assistant.MainActivity;
import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.ad.AdConfig;
import chong.insect.assistant.common.Screens;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Version A's entry screens: consent, launcher and the policy page. */
@RunWith(RobolectricTestRunner.class)
public class LauncherScreensTest {
    private MockWebServer server;
    private MockResponse reply;

    @Before
    public void setUp() throws Exception {
        AdConfig.adClosed = false;
        AdConfig.adMode = 0;
        AdActivity.adDelayMillis = 0;
        server = Screens.serve(request -> reply);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Agreeing in the consent dialog goes on to the launcher. */
    @Test
    public void consentOpensLauncher() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(LauncherActivity.class.getName(), Screens.next(start));
    }

    /** The launcher applies the config reply and reaches the home screen. */
    @Test
    public void launcherReachesMain() {
        reply = json("{\"code\":200,\"vacation\":1,\"obj\":{\"adMode\":\"2\",\"adDelay\":\"1\",\"zol\":\"x\"}}");
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Screens.next(launcher));
        assertEquals(2, AdConfig.adMode);
        assertEquals(60000, AdActivity.adDelayMillis);
    }

    private String page(int type) {
        Activity page = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        Screens.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Code 200 shows the remote page the reply names. */
    @Test
    public void policyRemotePage() {
        reply = json("{\"code\":200,\"obj\":{\"pageUrl\":\"rule.html\"}}");
        assertEquals("https://policy-host.example/m/rule.html", page(1));
    }

    /** A network error shows the bundled page. */
    @Test
    public void policyAssetOnError() {
        reply = cut();
        assertEquals("file:///android_asset/privacy_policy.html", page(0));
    }
}
