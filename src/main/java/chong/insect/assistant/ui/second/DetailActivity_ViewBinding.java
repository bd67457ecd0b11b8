/*
 * Assigns DetailActivity's three bound views from the inflated root by id and type, and throws if
 * one is missing. No clicks are bound here; the back button is wired in initViews.
 */
package chong.insect.assistant.ui.second;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;
import chong.insect.assistant.view.ProgressWebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  /**
   * Has no body, so the assigned views stay on the target after unbind.
   */
  @Override
  public void unbind() {
  }
}
