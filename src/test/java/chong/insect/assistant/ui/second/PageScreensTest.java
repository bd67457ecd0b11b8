/*
 * Drives DetailActivity and VideoPlayer under Robolectric through intents carrying the extras they
 * read. It checks the HTML recorded by the WebView shadow and the state of the MediaPlayer
 * recorded by ShadowMediaPlayer. The video test registers its create listener and media info
 * before the activity is built, so the player made during setup is captured and can play the url.
 */
package chong.insect.assistant.ui.second;

import static chong.insect.assistant.Screens.find;
import static chong.insect.assistant.Screens.idle;
import static chong.insect.assistant.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import chong.insect.assistant.R;
import chong.insect.assistant.common.VideoPlayer;
import chong.insect.assistant.model.DataModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

/** The detail page of an article or game, and the video player. */
@RunWith(RobolectricTestRunner.class)
public class PageScreensTest {

    /**
     * The detail page titles its bar with the model's title and shows the content with links
     * made inert and inline image styles replaced by full width.
     */
    @Test
    public void detailShowsCleanedContent() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DataModel model = new DataModel();
        model.setTitle("原神 攻略 1");
        // The link's href and the image's inline width style are both expected to be gone from the
        // loaded HTML, while the link text and the image source stay.
        model.setContent("<p>看 <a href=\"https://example.com/x\">这里</a></p>"
                + "<img src=\"file:///android_asset/placeholder.png\" style=\"width:20px\">");
        Intent intent = new Intent(app, DetailActivity.class).putExtra("model", model);
        Activity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertNotNull(find(detail.findViewById(R.id.top_bar), "原神 攻略 1"));

        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.webView));
        // Checked by polling rather than straight after setup, so a load that finishes later still
        // counts.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL loaded = web.getLastLoadDataWithBaseURL();
        assertNull(loaded.baseUrl);
        assertEquals("text/html", loaded.mimeType);
        assertTrue(loaded.data.contains("这里</a>"));
        assertFalse(loaded.data.contains("href"));
        assertFalse(loaded.data.contains("style"));
        // The removed style is replaced by width="100%" height="auto", written directly after the
        // src attribute in this exact order and spacing.
        assertTrue(loaded.data.contains("src=\"file:///android_asset/placeholder.png\" width=\"100%\" height=\"auto\""));
        // getLatestDialog gives null if no dialog was ever shown, so this expects the page to have
        // opened a dialog that is closed once content has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The player opens the url it was given and plays it under the title; back leaves full screen
     * before it leaves the page.
     */
    @Test
    public void videoPlaysUrlAndBackLeavesFullScreenFirst() {
        String url = "https://video.example/clip.mp4";
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // MediaInfo(60000, 0) is a 60 s clip with no preparation delay; ShadowMediaPlayer needs
        // info for a data source before it can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class)
                .putExtra("title", "第一集").putExtra("url", url);
        Activity video = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
        // STARTED is only checked after queued main-thread work has run.
        idle();
        assertNotNull(find(video.findViewById(R.id.topbar), "第一集"));
        // The title is expected both in the top bar and inside the player view.
        assertNotNull(find(video.findViewById(R.id.video_player), "第一集"));
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(url), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        find(video.findViewById(R.id.video_player), "全屏").performClick();
        // Searched from the whole window rather than from the player view.
        assertNotNull(find(video.getWindow().getDecorView(), "退出全屏"));
        video.onBackPressed();
        // The first back press only leaves full screen and the "全屏" control returns; only the
        // second press finishes the activity.
        assertFalse(video.isFinishing());
        assertNotNull(find(video.findViewById(R.id.video_player), "全屏"));
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }
}
