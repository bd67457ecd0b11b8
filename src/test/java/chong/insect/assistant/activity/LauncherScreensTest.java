/*
 * Robolectric tests of the entry screens: StartActivity's consent dialog, LauncherActivity and
 * PrivacyActivity. A MockWebServer rule answers every request with the reply field, which each
 * test sets before it builds its activity. setUp resets the static ad fields, because the launcher
 * writes them and they are static, so one test's values would otherwise carry into the next.
 */
package chong.insect.assistant.activity;

import static chong.insect.assistant.Screens.cut;
import static chong.insect.assistant.Screens.json;
import static chong.insect.assistant.Screens.serve;
import static chong.insect.assistant.Screens.started;
import static chong.insect.assistant.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import chong.insect.assistant.MainActivity;
import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.ad.AdConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The activity package's entry screens: consent, launcher and the policy page. */
@RunWith(RobolectricTestRunner.class)
public class LauncherScreensTest {
    /**
     * The server's handler reads this field at request time, so it stays null until a test sets
     * it.
     */
    private MockResponse reply;
    @Rule
    public final MockWebServer server = serve(request -> reply);

    @Before
    public void setUp() {
        AdConfig.adClosed = false;
        AdConfig.adMode = 0;
        AdActivity.adDelayMillis = 0;
    }

    /** Agreeing in the consent dialog goes on to the launcher. */
    @Test
    public void consentOpensLauncher() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        started(start, LauncherActivity.class);
    }

    /** The launcher applies the config reply, asks for the splash ad it wants and reaches the home screen. */
    @Test
    public void launcherReachesMain() {
        // adDelay "1" in minutes becomes 60000 ms, and adMode "2" replaces vacation 1 as the mode.
        reply = json("{\"code\":200,\"vacation\":1,\"obj\":{\"adMode\":\"2\",\"adDelay\":\"1\",\"zol\":\"x\"}}");
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        started(launcher, MainActivity.class);
        assertEquals(2, AdConfig.adMode);
        assertEquals(60000, AdActivity.adDelayMillis);
        // This log line shows that the launcher tried to load the splash ad, and that the load
        // failed in the test environment.
        assertTrue(ShadowLog.getLogsForTag("广告TAG").stream().anyMatch(l -> l.msg.startsWith("开屏广告加载失败")));
    }

    /**
     * Builds PrivacyActivity with the given type, waits until its WebView has loaded an address,
     * and returns that address.
     */
    private String page(int type) {
        Activity page = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Code 200 shows the remote page the reply names. */
    @Test
    public void policyRemotePage() {
        reply = json("{\"code\":200,\"obj\":{\"pageUrl\":\"rule.html\"}}");
        // The relative pageUrl "rule.html" is loaded under the policy host's /m/ path.
        assertEquals("https://policy-host.example/m/rule.html", page(1));
    }

    /** A network error shows the bundled page. */
    @Test
    public void policyAssetOnError() {
        // cut makes the request fail, so type 0 falls back to the bundled privacy page.
        reply = cut();
        assertEquals("file:///android_asset/privacy_policy.html", page(0));
    }
}
