/*
 * Shows up to 20 rows of type "其他" read from the database on a background thread, with a search
 * box and an ad area. A search or a row tap does not navigate at once: it records the target in
 * keyword or selectedModel and calls showAd. The onPostLoad override posts openPendingTarget,
 * which opens the recorded page and clears all three pending fields. When several targets are set,
 * one call opens only one, in the order category position, then row, then keyword.
 */
package chong.insect.assistant.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.adapter.ArticleAdapter;
import chong.insect.assistant.ui.second.DetailActivity;
import chong.insect.assistant.activity.MoreActivity;
import chong.insect.assistant.activity.SearchActivity;
import chong.insect.assistant.ad.AdFragment;
import chong.insect.assistant.util.DatabaseHelper;
import chong.insect.assistant.model.DataModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.List;

/**
 * 图文
 */

public class ArticleFragment extends AdFragment {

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

    private ArticleAdapter adapter;
    private List<DataModel> dataList;
    private int pendingPosition = -1;
    private String keyword;
    private DataModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    /**
     * Clears every pending field even when nothing opened, so a later onPostLoad with no new tap
     * does nothing. Example: an empty search leaves keyword as ""; if a row is then tapped,
     * selectedModel wins, the detail page opens and both fields are cleared.
     */
    private void openPendingTarget() {
        // 按记录的目标依次打开分类页、详情页或搜索页
        if (pendingPosition != -1) {
            MoreActivity.start(context, pendingPosition);
        } else if (selectedModel != null) {
            DetailActivity.start3(context, selectedModel);
        } else if (keyword != null) {
            SearchActivity.start(context, keyword);
        }
        pendingPosition = -1;
        keyword = null;
        selectedModel = null;
    }

    @Override
    protected void onPostLoad() {
        // Posting queues the navigation on the view's message queue instead of starting an
        // activity inside the callback itself.
        flFeed.post(this::openPendingTarget);
    }

    @Override
    protected void initViews() {
        qibSearch.setOnClickListener(this::onSearchClick);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ArticleAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        loadDataAsync();
        // The ad is placed inside flFeed.
        loadAd(flFeed);
    }

    /**
     * Empty text shows a toast and skips the ad, but keyword still holds "" until the next
     * openPendingTarget clears it.
     */
    private void onSearchClick(View view) {
        keyword = search.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(search);
        if (TextUtils.isEmpty(keyword)) {
            showToast("未输入关键词");
        } else {
            showAd();
        }
    }

    /**
     * i is an adapter position; the row object is captured now, so the target stays fixed even if
     * the list is replaced before it opens.
     */
    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
        selectedModel = adapter.getItem(i);
        showAd();
    }

    private void updateAdapter() {
        adapter.setList(dataList);
    }

    private void loadData() {
        // Runs off the main thread. Keeps at most the first 20 rows, as a view of the query result.
        dataList = DatabaseHelper.searchGamesByType("其他");
        // Math.min keeps subList in range when fewer than 20 rows come back; 7 rows give
        // subList(0, 7).
        dataList = dataList.subList(0, Math.min(20, dataList.size()));
        // The adapter is updated only on the UI thread, and activity must not be null when this
        // line runs.
        activity.runOnUiThread(this::updateAdapter);
    }

    private void loadDataAsync() {
        new Thread(this::loadData).start();
    }
}
