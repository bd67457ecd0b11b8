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

import com.qmuiteam.qmui.g.e_2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.a;
import com.qmuiteam.qmui.widget.tab.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Four-tab home screen: the tab segment and the non-swipeable pager are wired together, and a
 * banner is shown below them.
 */
public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;

    /**
     * Order fixes both page index and tab index, so it must match the tabs.p order in initTabs.
     */
    private ArrayList<BaseFragment> fragments;

    /**
     * Not read or written anywhere in this class.
     */
    private Map<Integer, BaseFragment> fragmentMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Runs first so the entry transition is set before any views are filled.
        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        initTabs();
        // Runs after initTabs, so that tabs.M links a tab segment that already holds its four
        // tabs.
        initPager();
        initAd();
    }


    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new GameFragment());
        fragments.add(new AskFragment());
        fragments.add(new CollectFragment());
        fragments.add(new MineFragment());
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Swiping is turned off, so pages change only through the tabs.
        pager.setSwipeable(false);
        tabs.M(pager, false);
    }

    private void initTabs() {
        // One builder is reused for all four tabs: the settings from the first calls carry over,
        // and only the icons and the label are replaced before each builder.a(this).
        c builder = tabs.G();
        builder.j(null, Typeface.DEFAULT_BOLD);
        builder.g(1f);
        builder.i(e_2.k(this, 12), e_2.k(this, 12));
        builder.b(false);
        builder.e(ContextCompat.getDrawable(this, R.drawable.bottom_homepage_normal));
        builder.f(ContextCompat.getDrawable(this, R.drawable.bottom_homepage_selected));
        builder.h("首页");
        builder.b(false);
        builder.k(false);
        a tab1 = builder.a(this);
        builder.e(ContextCompat.getDrawable(this, R.drawable.bottom_social_normal));
        builder.f(ContextCompat.getDrawable(this, R.drawable.bottom_social_selected));
        builder.h("社区");
        builder.b(false);
        builder.k(false);
        a tab2 = builder.a(this);
        builder.e(ContextCompat.getDrawable(this, R.drawable.bottom_collect_normal));
        builder.f(ContextCompat.getDrawable(this, R.drawable.bottom_collect_selected));
        builder.h("收藏");
        builder.b(false);
        builder.k(false);
        a tab3 = builder.a(this);
        builder.e(ContextCompat.getDrawable(this, R.drawable.bottom_mine_normal));
        builder.f(ContextCompat.getDrawable(this, R.drawable.bottom_mine_selected));
        builder.h("我的");
        builder.b(false);
        builder.k(false);
        a tab4 = builder.a(this);
        // Order of adding fixes the tab index, which must match the order of fragments in
        // initPager.
        tabs.p(tab1);
        tabs.p(tab2);
        tabs.p(tab3);
        tabs.p(tab4);
        tabs.A();
    }

    private void initAd() {
        // When ads are disabled, nothing is attached and no banner is shown.
        if (AdConfig.adClosed) {
            return;
        }
        // Only mode 2 attaches the shared AdManager, with auto-show turned off; the banner is
        // shown in every enabled mode.
        if (AdConfig.adMode == 2) {
            AdManager manager = AdManager.getInstance();
            manager.attach(this);
            manager.setAutoShow(false);
        }
        showBanner(bannerView);
    }

    /**
     * Serves the fragment instances built in initPager, in list order; the count follows the list
     * size.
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
            return fragments.get(position);
        }
    }

}
