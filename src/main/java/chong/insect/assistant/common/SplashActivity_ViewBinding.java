/*
 * Binds SplashActivity's splash container from the inflated view. The lookup fails with the quoted
 * field name if the id is missing or not a FrameLayout, and unbind has nothing to release.
 */
package chong.insect.assistant.common;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

public class SplashActivity_ViewBinding implements Unbinder {
    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
