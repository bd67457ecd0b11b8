/*
 * Shows games whose titles match a keyword passed in the "title" extra: initViews titles the bar
 * with the keyword plus a results suffix and posts the lookup, loadSearchResults queries
 * DatabaseHelper.searchGamesByTitle, and the adapter gets the list 500 ms later. Tapping a result
 * opens it in DetailActivity.
 */
package chong.insect.assistant.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chong.insect.assistant.util.DatabaseHelper;
import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.adapter.ArticleAdapter;
import chong.insect.assistant.model.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AdActivity {
    @BindView
    RecyclerView rv1;
    @BindView
    QMUITopBarLayout topBar;
    private List<DataModel> articles = new ArrayList<>();
    private ArticleAdapter articleAdapter;
    private String keyword;

    @Override
    protected int getLayoutId() {
        return 2131427366;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        rv1.setLayoutManager(new LinearLayoutManager(activity));
        // openPage stores the keyword under "title", so the key read here must match that one.
        keyword = getIntent().getStringExtra("title");
        getIntent().getIntExtra("type", -1);
        topBar.setTitle(keyword + "搜索结果");
        articleAdapter = new ArticleAdapter();
        rv1.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, i) ->
                onItemClick(adapter, view, i));
        // The empty-view layout is shown in place of rows when the search finds nothing.
        articleAdapter.setEmptyView(2131427393);

        postLoadResults();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        DetailActivity.start3(context, articleAdapter.getItem(i));
    }

    private void refreshList() {
        articleAdapter.setList(articles);
    }

    private void loadSearchResults() {
        articles = DatabaseHelper.searchGamesByTitle(keyword);
        // The query runs on the main thread inside the posted task; only the adapter update is
        // delayed by 500 ms.
        topBar.postDelayed(() -> refreshList(), 500);
    }

    private void postLoadResults() {
        topBar.post(() -> loadSearchResults());
    }

    public static void openPage(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("title", keyword);
        context.startActivity(intent);
    }
}
