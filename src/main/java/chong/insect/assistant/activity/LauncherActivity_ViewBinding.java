/*
 * ButterKnife binding that finds the splash container by id and stores it in
 * LauncherActivity.mSplashContainer; a missing view or wrong type throws, and unbind keeps the
 * field set.
 */
package chong.insect.assistant.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
