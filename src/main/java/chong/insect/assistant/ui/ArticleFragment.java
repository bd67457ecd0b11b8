/*
 * Shows up to 20 database records of one type in a vertical list, with a search box above it. The
 * records are loaded on a worker thread and handed back to the UI thread. Taps on an item and
 * searches do not navigate right away. The choice is stored in a field and an ad is shown through
 * the base class. When onPostLoad runs, openPendingPage opens the stored target and resets every
 * pending field. loadAd fills the feed container when the views are set up.
 */
package chong.insect.assistant.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdFragment;
import chong.insect.assistant.adapter.ArticleAdapter;
import chong.insect.assistant.util.DatabaseHelper;
import chong.insect.assistant.model.DataModel;
import chong.insect.assistant.ui.second.DetailActivity;
import chong.insect.assistant.ui.second.MoreActivity;
import chong.insect.assistant.ui.second.SearchActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.List;

public class ArticleFragment extends AdFragment {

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

    private ArticleAdapter articleAdapter;
    private List<DataModel> feedList;

    /**
     * -1 means no page index is pending; openPendingPage checks it before the selected item and
     * the keyword, so it wins if more than one is set.
     */
    private int pendingIndex = -1;
    private String searchKeyword;
    private DataModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initViews() {
        qibSearch.setOnClickListener(this::onSearchClick);
        rv.setLayoutManager(new LinearLayoutManager(context));
        articleAdapter = new ArticleAdapter();
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(this::onItemClick);

        loadArticlesAsync();
        loadAd(flFeed);
    }

    @Override
    protected void onPostLoad() {
        // Navigation is posted to the container's message queue, so it runs after the current UI
        // work rather than inside onPostLoad itself.
        flFeed.post(this::openPendingPage);
    }

    // Opens the page chosen before the ad was shown, then clears the choice.
    private void openPendingPage() {
        if (pendingIndex != -1) {
            MoreActivity.openPage(context, pendingIndex);
        } else if (selectedModel != null) {
            DetailActivity.start3(context, selectedModel);
        } else if (searchKeyword != null) {
            SearchActivity.openPage(context, searchKeyword);
        }
        // All three fields are cleared whichever branch ran, so a later ad does not replay the
        // same navigation.
        pendingIndex = -1;
        selectedModel = null;
        searchKeyword = null;
    }

    private void onSearchClick(View v) {
        searchKeyword = search.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(search);
        // Empty text shows a toast instead of an ad, so no search page is opened for it.
        if (TextUtils.isEmpty(searchKeyword)) {
            showToast("未输入关键词");
        } else {
            showAd();
        }
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        selectedModel = articleAdapter.getItem(position);
        showAd();
    }

    private void loadArticlesAsync() {
        // The database read runs off the UI thread; loadArticles posts the result back with
        // runOnUiThread before touching the adapter.
        new Thread(this::loadArticles).start();
    }

    private void loadArticles() {
        // At most the first 20 "其他" items; it is a view over the returned list, not a copy.
        feedList = DatabaseHelper.searchGamesByType("其他");
        // For example, 35 matches show the first 20, 8 matches show all 8, and 0 matches give an
        // empty list.
        feedList = feedList.subList(0, Math.min(20, feedList.size()));
        activity.runOnUiThread(this::refreshList);
    }

    private void refreshList() {
        articleAdapter.setList(feedList);
    }
}
