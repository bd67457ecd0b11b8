/*
 * Lists games for one of six modes chosen by the "type" extra: modes 0-4 show a fixed 100-item
 * slice of DatabaseHelper.getAllData under a genre title, and mode 5 shows
 * DatabaseHelper.searchByTitle results for the "title" extra. openPage puts both extras; initViews
 * sets up the list and posts loadGameCategory, which sets the title and fills the adapter 500 ms
 * later. Tapping an item opens it in DetailActivity.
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
import chong.insect.assistant.adapter.Page1Adapter;
import chong.insect.assistant.model.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchGameActivity extends AdActivity {
    @BindView
    RecyclerView rv1;
    @BindView
    QMUITopBarLayout topBar;
    /**
     * Starts empty, so an unmatched type leaves the list empty and the empty view shows.
     */
    private List<DataModel> games = new ArrayList<>();
    private Page1Adapter gameAdapter;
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
        title = getIntent().getStringExtra("title");
        // -1 when the extra is absent, and no case matches it.
        type = getIntent().getIntExtra("type", -1);
        gameAdapter = new Page1Adapter();
        rv1.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener((adapter, view, i) ->
                onItemClick(adapter, view, i));
        gameAdapter.setEmptyView(2131427393);

        postLoadCategory();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        DetailActivity.start3(context, gameAdapter.getItem(i));
    }

    private void refreshList() {
        gameAdapter.setList(games);
    }

    // Categories 0-4 are fixed slices of the full data set; 5 is a title search
    private void loadGameCategory() {
        switch (type) {
            case 0:
                topBar.setTitle("RPG游戏");
                // subList(150, 250) covers indexes 150-249; each slice is a view of the full list
                // and needs at least its end index of rows, or subList throws
                // IndexOutOfBoundsException.
                games = DatabaseHelper.getAllData().subList(150, 250);
                break;
            case 1:
                topBar.setTitle("MOBA游戏");
                games = DatabaseHelper.getAllData().subList(250, 350);
                break;
            case 2:
                topBar.setTitle("EPS游戏");
                games = DatabaseHelper.getAllData().subList(350, 450);
                break;
            case 3:
                topBar.setTitle("动作游戏");
                games = DatabaseHelper.getAllData().subList(450, 550);
                break;
            case 4:
                topBar.setTitle("格斗游戏");
                games = DatabaseHelper.getAllData().subList(550, 650);
                break;
            case 5:
                // Only mode 5 uses the title extra, both for the bar text and as the search key.
                topBar.setTitle(title + "搜索结果");
                games = DatabaseHelper.searchByTitle(title);
                break;
        }
        topBar.postDelayed(() -> refreshList(), 500);
    }

    private void postLoadCategory() {
        topBar.post(() -> loadGameCategory());
    }

    /**
     * title is only read when type is 5; types 0-4 ignore it.
     */
    public static void openPage(Context context, String title, int type) {
        Intent intent = new Intent(context, SearchGameActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
