/*
 * Assigns GameActivity's two lists and back button from the inflated root by id and type, and
 * throws if one is missing. Click handling is set up in initViews.
 */
package chong.insect.assistant.ui.second;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class GameActivity_ViewBinding implements Unbinder {
  @UiThread
  public GameActivity_ViewBinding(GameActivity target, View source) {
    target.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.qibBack = Utils.findRequiredViewAsType(source, R.id.qibBack, "field 'qibBack'", QMUIAlphaImageButton.class);
  }

  /**
   * Has no body, so nothing is cleared on unbind.
   */
  @Override
  public void unbind() {
  }
}
