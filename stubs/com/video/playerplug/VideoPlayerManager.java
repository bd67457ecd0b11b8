// Stand-in for NiceVideoPlayer's NiceVideoPlayerManager (com.video.playerplug), written from this app's callers.
package com.video.playerplug;

/** Keeps the one player that is playing; starting another releases it. */
public class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private NiceVideoPlayer current;

    public static VideoPlayerManager instance() {
        return INSTANCE;
    }

    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    /** Stops and frees the current player. */
    public void releasePlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
