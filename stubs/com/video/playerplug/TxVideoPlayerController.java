// Stand-in for the NiceVideoPlayer controller TxVideoPlayerController (com.video.playerplug),
// written from this app's callers.
package com.video.playerplug;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Drawn over the video: the title at the top, the player state in the middle (tap to pause or
 * play again) and a full-screen switch at the bottom right.
 */
public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    private final TextView status;
    private final TextView fullScreen;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = label(Gravity.TOP | Gravity.START);
        status = label(Gravity.CENTER);
        fullScreen = label(Gravity.BOTTOM | Gravity.END);
        fullScreen.setText("全屏");
        setOnClickListener(v -> {
            if (player != null) {
                player.togglePause();
            }
        });
        fullScreen.setOnClickListener(v -> {
            if (player != null && !player.exitFullScreen()) {
                player.enterFullScreen();
            }
        });
    }

    private TextView label(int gravity) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    /**
     * Only a status text changes with the state in this stub, whereas the library's controller
     * swaps its play, pause, loading and error views and shows a seek bar with times.
     */
    void onStateChanged(int state) {
        switch (state) {
            case NiceVideoPlayer.STATE_PREPARING:
                status.setText("正在加载…");
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                status.setText("已暂停");
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                status.setText("播放结束");
                break;
            case NiceVideoPlayer.STATE_ERROR:
                status.setText("播放出错");
                break;
            default:
                status.setText("");
        }
    }

    void onFullScreenChanged(boolean isFullScreen) {
        fullScreen.setText(isFullScreen ? "退出全屏" : "全屏");
    }
}
