// Stand-in for the NiceVideoPlayer video view (com.video.playerplug), written from this app's callers.
package com.video.playerplug;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * A video view playing one url through Android's MediaPlayer onto a SurfaceView, with a
 * controller drawn on top. Full screen moves the picture over the whole activity content.
 */
public class NiceVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    /** The player type of Android's own MediaPlayer, the only one this stand-in has. */
    public static final int TYPE_NATIVE = 222;

    /**
     * Unlike NiceVideoPlayer, this stub has no prepared or buffering states, so a player goes from
     * preparing straight to playing.
     */
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_PAUSED = 3;
    static final int STATE_COMPLETED = 4;
    static final int STATE_ERROR = 5;

    private final FrameLayout container;
    private final SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private TxVideoPlayerController controller;
    private MediaPlayer mediaPlayer;
    private String url;
    private Map<String, String> headers;
    private int state = STATE_IDLE;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        container.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Only {@link #TYPE_NATIVE} exists here, so every type plays through MediaPlayer. */
    public void setPlayerType(int playerType) {
    }

    /** Sets the video to play (headers may be null); playback begins with {@link #start()}. */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.setPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.onStateChanged(state);
    }

    /** Opens the url and plays it once prepared; a failure shows in the controller. */
    public void start() {
        if (state != STATE_IDLE) {
            return;
        }
        if (url == null) {
            setState(STATE_ERROR);
            return;
        }
        VideoPlayerManager.instance().setCurrent(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setState(STATE_PLAYING);
        });
        mediaPlayer.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        if (surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        setState(STATE_PREPARING);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            setState(STATE_ERROR);
        }
    }

    /** Pauses while playing, plays again while paused. */
    void togglePause() {
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        } else if (state == STATE_PAUSED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    /** Stops and frees the MediaPlayer; a later {@link #start()} opens the url again. */
    void release() {
        exitFullScreen();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        setState(STATE_IDLE);
    }

    private void setState(int newState) {
        state = newState;
        if (controller != null) {
            controller.onStateChanged(newState);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Moves the picture over the whole activity content. */
    void enterFullScreen() {
        // This stub only moves the view, whereas NiceVideoPlayer also hides the action and status
        // bars and turns the screen to landscape.
        ViewGroup content = content();
        if (fullScreen || content == null) {
            return;
        }
        removeView(container);
        content.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
        controller.onFullScreenChanged(true);
    }

    /** Puts the picture back in this view; false when it was not full screen. */
    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = false;
        controller.onFullScreenChanged(false);
        return true;
    }

    private ViewGroup content() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
