/*
 * ButterKnife binding that fills GameWayActivity's four view fields from the inflated layout. Each
 * lookup by id throws if the view is missing or is not of the stated type.
 */
package chong.insect.assistant.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class GameWayActivity_ViewBinding implements Unbinder {
  public GameWayActivity_ViewBinding(GameWayActivity target, View source) {
    target.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.qibBack = Utils.findRequiredViewAsType(source, R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
  }

  /**
   * Clears nothing, so the activity keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
