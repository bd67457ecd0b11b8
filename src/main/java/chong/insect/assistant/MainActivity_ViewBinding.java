package chong.insect.assistant;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

/**
 * Looks up each view by id in the given source and assigns it to the matching field of the target.
 */
public class MainActivity_ViewBinding implements Unbinder {
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.pager = c.c(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
    target.tabs = c.c(source, R.id.tabs, "field 'tabs'", QMUITabSegment.class);
    target.bannerView = c.c(source, R.id.banner_view, "field 'bannerView'", FrameLayout.class);
  }
}
