/*
 * The first page shows a banner, a row of function icons and a recommended game list, and lets the
 * user search. No tap opens a screen straight away: it records a pending target (function index,
 * game, or keyword) and calls showAd. When the ad flow ends, onPostLoad opens whichever target was
 * recorded and then clears all three. The game list is read on a background thread and handed back
 * to the UI thread before it reaches the adapter.
 */
package chong.insect.assistant.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.ui.second.DetailActivity;
import chong.insect.assistant.activity.SearchGameActivity;
import chong.insect.assistant.ad.AdFragment;
import chong.insect.assistant.adapter.BtnAdapter;
import chong.insect.assistant.adapter.ImageTitleAdapter;
import chong.insect.assistant.adapter.Page1Adapter;
import chong.insect.assistant.util.DatabaseHelper;
import chong.insect.assistant.model.DataModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 第1页
 */
public class Page1Fragment extends AdFragment {

    @BindView(R.id.flFeed)
    FrameLayout flFeed;
    @BindView(R.id.funList)
    RecyclerView funList;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qibSearch)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    DrawableIndicator indicator;

    /**
     * 记录功能区的点击位置
     * -1代表未点击功能区
     */
    private int selectedFunIndex = -1;

    /**
     * 记录点击的游戏数据
     */
    private DataModel selectedGame;

    /**
     * 适配器
     */
    private BtnAdapter funAdapter;
    private Page1Adapter recommendAdapter;

    /**
     * 功能区图标
     */
    private Integer[] funIcons = new Integer[]{R.mipmap.main1_fun01, R.mipmap.main1_fun02, R.mipmap.main1_fun03, R.mipmap.main1_fun04, R.mipmap.main1_fun05};

    /**
     * 游戏列表
     */
    private List<DataModel> gameList;

    /**
     * 记录搜索栏输入的关键字
     */
    private String searchKeyword;

    /**
     * 功能区点击
     */
    private void onFunItemClick(BaseQuickAdapter adapter, View view, int position) {
        //记录点击的位置
        selectedFunIndex = position;
        // Only records the index here; navigation waits for onPostLoad once the ad has finished.
        showAd();
    }

    /**
     * 推荐区点击
     */
    private void onRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns the game for the tapped row, which is held until the ad finishes.
        selectedGame = recommendAdapter.getItem(position);
        showAd();
    }

    /**
     * 在子线程加载列表数据
     */
    private void loadGamesInBackground() {
        new Thread(() -> fetchGameList()).start();
    }

    /**
     * 子线程执行，拿到游戏列表后就直接切回主线程
     */
    private void fetchGameList() {
        // The data must hold at least 100 rows, or subList throws; indices 50 to 99 give 50 games,
        // as a view backed by the returned list.
        gameList = DatabaseHelper.getAllData().subList(50, 100);
        // Adapter updates must run on the UI thread, so the result is posted back rather than set
        // here.
        activity.runOnUiThread(() -> showGames());
    }

    /**
     * 主线程执行
     */
    private void showGames() {
        recommendAdapter.setList(gameList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page1;
    }

    @Override
    protected void initViews() {
        //初始化轮播图-Banner
        banner.setAdapter(new ImageTitleAdapter(DatabaseHelper.getAllData().subList(20, 25)));
        // Advances the banner every 2000 ms.
        banner.setLoopTime(2000);
        // The indicator comes from the layout and is passed with false, so it is used where it
        // sits rather than placed inside the banner.
        banner.setIndicator(indicator, false);
        banner.setOnBannerListener((data, position) -> {
            // The banner adapter is built from DataModel items, so the cast holds for every page.
            selectedGame = (DataModel) data;
            showAd();
        });

        //搜索按钮
        qibSearch.setOnClickListener(this::onSearchClick);

        //功能区加载数据并且绑定点击事件
        funList.setLayoutManager(new GridLayoutManager(activity, 5));
        // Five icons in a five-column grid make one row, so a tapped position from 0 to 4 becomes
        // selectedFunIndex.
        funAdapter = new BtnAdapter(Arrays.asList(funIcons));
        funList.setAdapter(funAdapter);
        funAdapter.setOnItemClickListener(this::onFunItemClick);

        //推荐区绑定
        rv.setLayoutManager(new LinearLayoutManager(context));
        recommendAdapter = new Page1Adapter();
        rv.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(this::onRecommendItemClick);

        //加载游戏
        loadGamesInBackground();

        //初始化的时候去加载广告
        loadAd(flFeed);
    }

    @Override
    protected void onPostLoad() {
        // Posting to the view queue delays navigation until the current UI work is done.
        flFeed.post(() -> {
            //打开被记录的selected目标
            openPendingTarget();
        });
    }

    /**
     * 打开被选中的目标
     * 功能搜索
     * 搜索名称
     * 游戏详情
     */
    private void openPendingTarget() {
        // Precedence: a function tap wins, then a game, then a keyword. For example,
        // selectedFunIndex 2 opens the search screen with an empty keyword and index 2, even if a
        // game was also recorded.
        if (selectedFunIndex != -1) {
            SearchGameActivity.start(context, "", selectedFunIndex);
        } else {
            if (selectedGame != null) {
                DetailActivity.start3(context, selectedGame);
            } else {
                if (searchKeyword != null) {
                    SearchGameActivity.start(context, searchKeyword, 5);
                }
            }
        }
        //打开目标后就清空
        selectedFunIndex = -1;
        // Clearing all three stops a later ad from reopening the same target.
        searchKeyword = null;
        selectedGame = null;
    }

    private void onSearchClick(View view) {
        // The keyword is stored before the empty check, so a blank entry still leaves "" recorded.
        searchKeyword = search.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(search);
        if (TextUtils.isEmpty(searchKeyword)) {
            showToast("未输入关键词");
        } else {
            // The search only opens once the ad finishes and openPendingTarget runs.
            showAd();
        }
    }
}
