// Stand-in for NiceVideoPlayer's manager under its obfuscated name com.video.playerplug.f_2,
// written from this app's callers.
package com.video.playerplug;

public final class f_2 {
    private f_2() {
    }

    /** The one {@link VideoPlayerManager} (its {@code b()} releases the player). */
    public static VideoPlayerManager a() {
        return VideoPlayerManager.instance();
    }
}
