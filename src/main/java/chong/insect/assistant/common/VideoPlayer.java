/*
 * Plays a single video in a native-type player. The title and URL come from the "title" and "url"
 * intent extras, and the title appears in both the top bar and the player controller. The shared
 * player is released through VideoPlayerManager in both onStop and onDestroy, and back presses
 * leave fullscreen before they close the screen.
 */
package chong.insect.assistant.common;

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

    /**
     * 初始化数据
     */
    private void initPlayer() {
        String videoName = getIntent().getStringExtra("title");
        String videoUrl = getIntent().getStringExtra("url");
        topBar.setTitle(videoName);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);

        //播放器
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // The second argument passes null headers. A missing "url" extra reaches setUp as null.
        videoPlayer.setUp(videoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(videoName);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }

    /**
     * 释放播放器
     */
    @Override
    protected void onDestroy() {
        VideoPlayerManager.instance().releasePlayer();
        super.onDestroy();
    }

    /**
     * 释放播放器
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Releasing in onStop as well as onDestroy means playback stops once the screen is no
        // longer visible, and onDestroy then releases the shared player a second time.
        VideoPlayerManager.instance().releasePlayer();
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void doOnBackPressed() {
        // While the player is fullscreen, back only exits fullscreen. Otherwise the base handling
        // runs.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }
}
