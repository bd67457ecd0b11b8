/*
 * Assigns all seven views used by Page1Fragment from the inflated layout: the feed container, both
 * lists, the search box and button, the banner and its indicator. Each findRequiredViewAsType call
 * throws, naming the field, when the id is missing or the view is not of the expected type. The
 * banner and indicator must be bound before initViews configures them.
 */
package chong.insect.assistant.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

public class Page1Fragment_ViewBinding implements Unbinder {

    @UiThread
    public Page1Fragment_ViewBinding(Page1Fragment page1Fragment, View view) {
        page1Fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
        page1Fragment.funList = Utils.findRequiredViewAsType(view, R.id.funList, "field 'funList'", RecyclerView.class);
        page1Fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        page1Fragment.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'", EditText.class);
        page1Fragment.qibSearch = Utils.findRequiredViewAsType(view, R.id.qibSearch, "field 'qibSearch'", QMUIAlphaImageButton.class);
        page1Fragment.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        page1Fragment.indicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'indicator'", DrawableIndicator.class);
    }

}
