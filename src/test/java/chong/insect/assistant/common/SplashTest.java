package chong.insect.assistant.common;

import static chong.insect.assistant.Screens.cut;
import static chong.insect.assistant.Screens.json;
import static chong.insect.assistant.Screens.serve;
import static chong.insect.assistant.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import chong.insect.assistant.MainActivity;
import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.ad.AdConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** common.SplashActivity: applies the remote ad config, then always lands on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private MockResponse reply;
    @Rule
    public final MockWebServer server = serve(request -> reply);

    /** Runs the splash on a fresh ad state with this config reply and checks it lands on main. */
    private void land(MockResponse config) throws Exception {
        // Static ad state is reset before every land, so each check sees only this reply's effect.
        AdConfig.adClosed = false;
        AdConfig.adMode = 0;
        AdConfig.skipSplash = false;
        AdActivity.adDelayMillis = 0;
        // Set before the build, since the splash asks for its config during setup.
        reply = config;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        started(splash, MainActivity.class);
    }

    private void land(String config) throws Exception {
        land(json(config));
    }

    /** The config rules: closing ads, mode, delay and whether the splash ad is loaded. */
    @Test
    public void configFromReply() throws Exception {
        land("{\"code\":200,\"closeAd\":1,\"obj\":{\"status\":\"1\"}}");
        assertTrue(AdConfig.adClosed);
        // The first recorded request must name the app's package as its key.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("key=chong.insect.assistant"));
        // status "0" closes ads only when this channel's entry is "1.1".
        land("{\"code\":200,\"obj\":{\"status\":\"0\",\"huawei\":\"1.1\"}}");
        assertTrue(AdConfig.adClosed);
        land("{\"code\":200,\"obj\":{\"status\":\"0\",\"huawei\":\"1.2\"}}");
        assertFalse(AdConfig.adClosed);
        // closeAd is honoured even when the code is not 200.
        land("{\"code\":500,\"closeAd\":1}");
        assertTrue(AdConfig.adClosed);
        // adMode overrides vacation; adDelay is in minutes; a "zol" entry keeps the splash ad.
        land("{\"code\":200,\"vacation\":4,\"obj\":{\"adMode\":\"2\",\"adDelay\":\"3\",\"zol\":\"x\"}}");
        assertEquals(2, AdConfig.adMode);
        // adDelay "3" is in minutes: 3 x 60000 = 180000 ms.
        assertEquals(180000, AdActivity.adDelayMillis);
        assertFalse(AdConfig.skipSplash);
        // Without adMode the vacation value stands; mode 3 also keeps the splash ad.
        land("{\"code\":200,\"vacation\":3,\"obj\":{}}");
        // With no adMode, vacation 3 becomes the ad mode.
        assertEquals(3, AdConfig.adMode);
        assertFalse(AdConfig.skipSplash);
        assertFalse(AdConfig.adClosed);
    }

    /** The splash ad is loaded only when the config wants it; with none from the ad SDK the app still lands on main. */
    @Test
    public void splashAdOnlyWhenWanted() throws Exception {
        // Mode 1 sets skipSplash, so no splash ad is asked for.
        land("{\"code\":200,\"obj\":{\"adMode\":\"1\"}}");
        assertTrue(AdConfig.skipSplash);
        assertFalse(AdConfig.adClosed);
        assertFalse(loadedSplashAd());
        land("{\"code\":200,\"obj\":{\"zol\":\"x\"}}");
        assertTrue(loadedSplashAd());
    }

    private static boolean loadedSplashAd() {
        boolean loaded = ShadowLog.getLogsForTag("广告TAG").stream().anyMatch(l -> l.msg.startsWith("开始加载广告"));
        // Cleared so the next call sees only the logs of its own land.
        ShadowLog.clear();
        return loaded;
    }

    /** A network error is retried twice, then the app goes on to main. */
    @Test
    public void retriesThenGoesOn() throws Exception {
        land(cut());
        // One first attempt plus two retries makes three requests.
        assertEquals(3, server.getRequestCount());
    }

    /** A splash brought to the front again finishes at once and asks nothing. */
    @Test
    public void broughtToFrontFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup().get();
        assertTrue(splash.isFinishing());
        // Zero requests shows it finished before asking for any config.
        assertEquals(0, server.getRequestCount());
    }
}
