/*
 * Lists the database rows whose title matches the search text passed to start. initViews sets up
 * the list and adapter, then postLoad defers the query until the current UI message ends. loadData
 * runs the query and hands the result to the adapter 500 ms later. Tapping a row opens the detail
 * screen for that row's item.
 */
package chong.insect.assistant.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.adapter.ArticleAdapter;
import chong.insect.assistant.util.DatabaseHelper;
import chong.insect.assistant.model.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AdActivity {

    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private ArticleAdapter adapter;
    /**
     * Replaced as a whole by loadData; the adapter receives it only when updateList runs.
     */
    private List<DataModel> dataList = new ArrayList<>();
    private String title;

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // The tapped row's item comes from the adapter's current list, which is the last list
        // passed to setList.
        chong.insect.assistant.ui.second.DetailActivity.start3(activity, adapter.getItem(position));
    }

    private void updateList() {
        adapter.setList(dataList);
    }

    private void loadData() {
        dataList = DatabaseHelper.searchGamesByTitle(title);
        // dataList is read when the delayed runnable runs, not when it is posted.
        topBar.postDelayed(()->updateList(),500);
    }

    private void postLoad() {
        // Posting to the view's queue runs loadData on the main thread after initViews returns.
        topBar.post(() -> loadData());
    }

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener((view) -> onBackClick(view));
        rv1.setLayoutManager(new LinearLayoutManager(context));
        title = getIntent().getStringExtra("title");
        getIntent().getIntExtra("type", -1);
        // A missing "title" extra is null here, which concatenation turns into the text "null".
        topBar.setTitle(title+"搜索结果");
        adapter = new ArticleAdapter();
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, i) -> onItemClick(a, view, i));
        adapter.setEmptyView(R.layout.empty_view);
        postLoad();
    }

}
