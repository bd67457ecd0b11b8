/*
 * Lists the games of one category chosen by the "type" extra that openPage puts in the intent.
 * initViews sets up the list and posts loadCategory to the top bar's queue; loadCategory maps the
 * type to a category name, queries DatabaseHelper.searchGamesByType, sets the bar title and hands
 * the list to the adapter 500 ms later. Tapping an item opens it in DetailActivity.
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

public class MoreActivity extends AdActivity {
    @BindView
    RecyclerView rv1;
    @BindView
    QMUITopBarLayout topBar;
    /**
     * Starts empty, so the adapter receives an empty list when type matches no case.
     */
    private List<DataModel> articles = new ArrayList<>();
    private ArticleAdapter articleAdapter;
    private String title;
    private int type;

    @Override
    protected int getLayoutId() {
        return 2131427366;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        rv1.setLayoutManager(new LinearLayoutManager(activity));
        // -1 when the extra is absent; that value, like any outside 0-9, matches no case in
        // loadCategory.
        type = getIntent().getIntExtra("type", -1);
        articleAdapter = new ArticleAdapter();
        rv1.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, i) ->
                onItemClick(adapter, view, i));

        // Deferred with post so the query and title update run after initViews has returned.
        postLoadCategory();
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

    private void loadCategory() {
        // Type values 0-9 each map to one category name, which serves both as the bar title and as
        // the query key.
        switch (type) {
            case 0:
                title = "王者荣耀";
                articles = DatabaseHelper.searchGamesByType(title);
                break;
            case 1:
                title = "和平精英";
                articles = DatabaseHelper.searchGamesByType(title);
                break;
            case 2:
                title = "原神";
                articles = DatabaseHelper.searchGamesByType(title);
                break;
            case 3:
                title = "地铁跑酷";
                articles = DatabaseHelper.searchGamesByType(title);
                break;
            case 4:
                title = "阴阳师";
                articles = DatabaseHelper.searchGamesByType(title);
                break;
            case 5:
                title = "LOL手游";
                articles = DatabaseHelper.searchGamesByType(title);
                break;
            case 6:
                title = "明日方舟";
                articles = DatabaseHelper.searchGamesByType(title);
                break;
            case 7:
                title = "蛋仔派对";
                articles = DatabaseHelper.searchGamesByType(title);
                break;
            case 8:
                title = "梦幻西游";
                articles = DatabaseHelper.searchGamesByType(title);
                break;
            case 9:
                title = "其他";
                // Skips the first 20 results for "其他", which the article page shows.
                articles = DatabaseHelper.searchGamesByType(title);
                // Example: 25 results keep items 20-24; 12 results give min(20, 12) = 12, so
                // subList(12, 12) yields an empty list instead of throwing.
                articles = articles.subList(Math.min(20, articles.size()), articles.size());
                break;
        }
        // If no case matched, title is still null at this point.
        topBar.setTitle(title);
        // The list is shown 500 ms after the query, on the main thread.
        topBar.postDelayed(() -> refreshList(), 500);
    }

    private void postLoadCategory() {
        topBar.post(() -> loadCategory());
    }

    /**
     * The type value must be one of the cases in loadCategory for the page to show a title and
     * results.
     */
    public static void openPage(Context context, int type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
