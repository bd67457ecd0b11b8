// Stand-in for ButterKnife's DebouncingOnClickListener (butterknife.internal), written from this app's callers.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A click listener that lets one click through per main-thread frame (all listeners share it). */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;
    static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            MAIN.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
