/*
 * Main screen: a bottom tab bar of four tabs drives a pager of four fragments, and a banner ad
 * sits below them. initViews builds the tabs first, then the pager, then links the two, so tab
 * positions map one-to-one to fragment positions (home, community, favorites, mine). The pager
 * cannot be swiped, so only tab taps change the page. Ad setup runs last and may stop early
 * depending on AdConfig.
 */
package chong.insect.assistant;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.ad.AdConfig;
import chong.insect.assistant.ad.AdManager;
import chong.insect.assistant.base.BaseFragment;
import chong.insect.assistant.mine.MineFragment;
import chong.insect.assistant.ui.AskFragment;
import chong.insect.assistant.ui.CollectFragment;
import chong.insect.assistant.ui.GameFragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;

    private ArrayList<BaseFragment> fragments;

    private Map<Integer, BaseFragment> fragmentMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Sets the slide animation for entering this screen.
        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        initTabs();
        initPager();
        initAd();
    }


    /**
     * Fragment order here must match the tab order in initTabs, because the tab segment maps tab
     * index n to pager page n.
     */
    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new GameFragment());
        fragments.add(new AskFragment());
        fragments.add(new CollectFragment());
        fragments.add(new MineFragment());
        // The adapter gets the prebuilt fragment instances rather than creating them on demand.
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, the only way to change pages is by tapping a tab.
        pager.setSwipeable(false);
        // Called after initTabs has added the four tabs, so the segment is linked to the pager
        // using those tabs.
        tabs.setupWithViewPager(pager, false);
    }

    /**
     * Each tab gets its own normal and selected icon instead of a tinted single icon, since
     * dynamic icon color and tint-based skin changes are turned off.
     */
    private void initTabs() {
        // One builder is reused for all four tabs: the settings from the first calls carry over,
        // and only the icons and the label are replaced before each builder.build(this).
        QMUITabBuilder builder = tabs.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 12), QMUIDisplayHelper.sp2px(this, 12));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.drawable.bottom_homepage_normal));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.drawable.bottom_homepage_selected));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.drawable.bottom_social_normal));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.drawable.bottom_social_selected));
        builder.setText("社区");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.drawable.bottom_collect_normal));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.drawable.bottom_collect_selected));
        builder.setText("收藏");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.drawable.bottom_mine_normal));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.drawable.bottom_mine_selected));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(this);
        // The order of addTab calls sets tab indexes 0 to 3, matching the fragment list in
        // initPager.
        tabs.addTab(tab1);
        tabs.addTab(tab2);
        tabs.addTab(tab3);
        tabs.addTab(tab4);
        // Refreshes the segment so the added tabs are drawn.
        tabs.notifyDataChanged();
    }

    /**
     * If ads are closed, nothing is set up and the banner container stays empty. Mode 2 also
     * attaches the AdManager with auto-show off. In every mode except closed, a banner is
     * requested into bannerView.
     */
    private void initAd() {
        if (AdConfig.adClosed) {
            return;
        }
        if (AdConfig.adMode == 2) {
            AdManager manager = AdManager.getInstance();
            manager.attach(this);
            manager.setAutoShow(false);
        }
        showBanner(bannerView);
    }

    /**
     * Pager adapter that serves the fixed fragment list, so the page count is always the list size
     * (four here).
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instance already in the list instead of creating a new fragment for each
            // request.
            return fragments.get(position);
        }
    }

}
