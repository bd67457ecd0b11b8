/*
 * Home tab made of four parts: a looping banner of five database records, a five-column row of
 * function icons, a search box and a vertical feed of fifty records. Every tap stores its target
 * in one of three pending fields and shows an ad. When onPostLoad runs, openPendingPage opens
 * SearchGameActivity or DetailActivity for the stored target and clears all three fields. The feed
 * is read on a worker thread and handed back to the UI thread for display.
 */
package chong.insect.assistant.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdFragment;
import chong.insect.assistant.adapter.BtnAdapter;
import chong.insect.assistant.adapter.ImageTitleAdapter;
import chong.insect.assistant.adapter.Page1Adapter;
import chong.insect.assistant.util.DatabaseHelper;
import chong.insect.assistant.model.DataModel;
import chong.insect.assistant.ui.second.DetailActivity;
import chong.insect.assistant.ui.second.SearchGameActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.Arrays;
import java.util.List;

public class Page1Fragment extends AdFragment {

    @BindView
    Banner banner;
    @BindView
    DrawableIndicator indicator;
    @BindView
    FrameLayout flFeed;
    @BindView
    RecyclerView funList;
    @BindView
    RecyclerView rv;
    @BindView
    EditText search;
    @BindView
    QMUIAlphaImageButton qibSearch;

    private BtnAdapter btnAdapter;
    private List<DataModel> bannerList;
    private Page1Adapter page1Adapter;

    /**
     * Index of the tapped function icon, or -1 when none is pending; it is passed as
     * SearchGameActivity's third argument with an empty keyword.
     */
    private int pendingPosition = -1;
    private String searchKeyword;
    private DataModel selectedModel;
    /**
     * There are five icons, so icon positions run 0 to 4. The search box passes 5, a value no icon
     * position can take.
     */
    private Integer[] funIcons = {R.drawable.ic_diy, R.drawable.ic_image, R.drawable.ic_face_detect, R.drawable.ic_face_identify, R.drawable.ic_more};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page1;
    }

    @Override
    protected void initViews() {
        // subList(20, 25) takes records 20 to 24, which is five banner pages; getAllData must
        // return at least 25 records or subList throws IndexOutOfBoundsException.
        banner.setAdapter(new ImageTitleAdapter(DatabaseHelper.getAllData().subList(20, 25)));
        // Each banner page stays for 2000 ms before the next one.
        banner.setLoopTime(2000);
        banner.setIndicator(indicator, false);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The banner hands back the item shown on the clicked page, which is cast to the
                // DataModel supplied by ImageTitleAdapter.
                selectedModel = (DataModel) data;
                showAd();
            }
        });

        qibSearch.setOnClickListener(this::onSearchClick);

        funList.setLayoutManager(new GridLayoutManager(activity, 5));
        btnAdapter = new BtnAdapter(Arrays.asList(funIcons));
        funList.setAdapter(btnAdapter);
        btnAdapter.setOnItemClickListener(this::onFunItemClick);

        rv.setLayoutManager(new LinearLayoutManager(context));
        page1Adapter = new Page1Adapter();
        rv.setAdapter(page1Adapter);
        page1Adapter.setOnItemClickListener(this::onFeedItemClick);

        loadFeedAsync();
        loadAd(flFeed);
    }

    @Override
    protected void onPostLoad() {
        flFeed.post(this::openPendingPage);
    }

    // Opens the page chosen before the ad was shown, then clears the choice.
    private void openPendingPage() {
        // Order of precedence: a pending icon first, then a selected record, then a keyword.
        if (pendingPosition != -1) {
            SearchGameActivity.openPage(context, "", pendingPosition);
        } else if (selectedModel != null) {
            DetailActivity.start3(context, selectedModel);
        } else if (searchKeyword != null) {
            SearchGameActivity.openPage(context, searchKeyword, 5);
        }
        pendingPosition = -1;
        selectedModel = null;
        searchKeyword = null;
    }

    private void onFeedItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        selectedModel = page1Adapter.getItem(position);
        showAd();
    }

    private void onSearchClick(View v) {
        searchKeyword = search.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(search);
        // Empty text shows a toast and no ad, so nothing navigates.
        if (TextUtils.isEmpty(searchKeyword)) {
            showToast("未输入关键词");
        } else {
            showAd();
        }
    }

    private void onFunItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        pendingPosition = position;
        showAd();
    }

    private void loadFeedAsync() {
        new Thread(this::fetchFeed).start();
    }

    private void fetchFeed() {
        // Takes records 50 to 99, fifty items; at least 100 records are needed or subList throws.
        bannerList = DatabaseHelper.getAllData().subList(50, 100);
        // The adapter is updated only on the UI thread, through runOnUiThread.
        activity.runOnUiThread(this::showFeed);
    }

    private void showFeed() {
        page1Adapter.setList(bannerList);
    }
}
