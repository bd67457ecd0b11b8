/*
 * Plays one video whose title and URL come from intent extras, using NiceVideoPlayer with the
 * native engine and a TxVideoPlayerController that shows the title. Playback starts as soon as the
 * views are ready. The shared VideoPlayerManager releases the player in both onStop and onDestroy.
 * Back first leaves full screen before closing the screen.
 */
package chong.insect.assistant.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;
import com.video.playerplug.TxVideoPlayerController;
import com.video.playerplug.VideoPlayerManager;

public class VideoPlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.banner_view)
    ViewGroup bannerView;

    private void playVideo() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(url,null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        // The controller is attached before start, so its controls are in place when playback
        // begins.
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initViews() {
        playVideo();
    }

    @Override
    protected void onDestroy() {
        VideoPlayerManager.instance().releasePlayer();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing on stop halts playback once the screen is no longer visible; onDestroy
        // releases again.
        VideoPlayerManager.instance().releasePlayer();
    }

    @Override
    protected void doOnBackPressed() {
        // The first back press only leaves full screen; a second press reaches the default back
        // handling.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
