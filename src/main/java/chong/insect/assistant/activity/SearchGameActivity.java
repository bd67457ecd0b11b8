/*
 * Shows either a fixed category slice of all games or a title search, chosen by the "type" extra.
 * initViews sets up the list with a Page1Adapter and defers loading through postLoad. loadData
 * sets the title and list for the type, then applies the list 500 ms later. Tapping a row opens
 * the detail screen for that row's item.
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
import chong.insect.assistant.adapter.Page1Adapter;
import chong.insect.assistant.util.DatabaseHelper;
import chong.insect.assistant.model.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchGameActivity extends AdActivity {

    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private Page1Adapter adapter;
    private List<DataModel> dataList = new ArrayList<>();
    private String title;
    /**
     * 0 to 4 select a category slice and 5 a title search; a missing extra gives -1, which matches
     * no case.
     */
    private int type;

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        chong.insect.assistant.ui.second.DetailActivity.start3(activity, adapter.getItem(position));
    }

    private void updateList() {
        adapter.setList(dataList);
    }

    private void loadData() {
        // Each category is a 100-item window of getAllData(); type 4 needs at least 650 games, or
        // subList throws. Any type outside 0 to 5 sets no title and leaves the list empty.
        switch (type) {
            case 0:
                topBar.setTitle("RPG游戏");
                // subList returns a view backed by the full list, e.g. type 0 shows items 150
                // through 249.
                dataList = DatabaseHelper.getAllData().subList(150, 250);
                break;
            case 1:
                topBar.setTitle("MOBA游戏");
                dataList = DatabaseHelper.getAllData().subList(250, 350);
                break;
            case 2:
                topBar.setTitle("EPS游戏");
                dataList = DatabaseHelper.getAllData().subList(350, 450);
                break;
            case 3:
                topBar.setTitle("动作游戏");
                dataList = DatabaseHelper.getAllData().subList(450, 550);
                break;
            case 4:
                topBar.setTitle("格斗游戏");
                dataList = DatabaseHelper.getAllData().subList(550, 650);
                break;
            case 5:
                // Only this case uses the title extra; the search runs through searchByTitle, not
                // the searchGamesByTitle used by SearchActivity.
                topBar.setTitle(title+"搜索结果");
                dataList = DatabaseHelper.searchByTitle(title);
                break;
        }
        // Runs for every type, so an unmatched type still sets the adapter, with the empty list,
        // and the empty view shows.
        topBar.postDelayed(()->updateList(),500);
    }

    private void postLoad() {
        topBar.post(() -> loadData());
    }

    /**
     * The title is read only when type is 5.
     */
    public static void start(Context context, String title, int type) {
        Intent intent = new Intent(context, SearchGameActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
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
        type = getIntent().getIntExtra("type", -1);
        adapter = new Page1Adapter();
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, i) -> onItemClick(a, view, i));
        adapter.setEmptyView(R.layout.empty_view);
        postLoad();
    }

}
