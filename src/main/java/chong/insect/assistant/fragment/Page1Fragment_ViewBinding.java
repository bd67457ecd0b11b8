/*
 * Fills Page1Fragment's seven view fields from the inflated layout by id. The lookups throw if an
 * id is missing or a view has the wrong type, so the fragment's fields are set before initViews
 * uses them.
 */
package chong.insect.assistant.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

public class Page1Fragment_ViewBinding implements Unbinder {
  public Page1Fragment_ViewBinding(Page1Fragment target, View source) {

    // No click listeners are bound here; Page1Fragment wires its own handlers in initViews.
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
    target.funList = Utils.findRequiredViewAsType(source, R.id.funList, "field 'funList'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.qibSearch = Utils.findRequiredViewAsType(source, R.id.qibSearch, "field 'qibSearch'", QMUIAlphaImageButton.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", DrawableIndicator.class);
  }

}
