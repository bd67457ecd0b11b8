/*
 * Lists game entries for one of ten type labels, chosen by the integer "type" extra that start
 * puts into the intent. initViews sets up the list and posts loadTypeData onto the top bar, so the
 * query runs later on the UI thread. loadTypeData sets the title at once and fills the adapter 500
 * ms later through refreshList. A row click opens the detail screen with that row directly.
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

public class MoreActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.rv1)
    RecyclerView rv1;

    private ArticleAdapter adapter;
    /**
     * Starts empty, so an unknown type shows an empty list instead of failing in refreshList.
     */
    private List<DataModel> dataList = new ArrayList<>();
    /**
     * -1 when the intent has no "type" extra.
     */
    private int type;
    /**
     * Title for the top bar. It stays null when type matches no case.
     */
    private String typeName;

    /**
     * Values 0 to 9 select a label in loadTypeData; any other value gives an empty list and no
     * title.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        rv1.setLayoutManager(new LinearLayoutManager(activity));
        // The -1 default matches no case in loadTypeData.
        type = getIntent().getIntExtra("type", -1);
        adapter = new ArticleAdapter();
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        loadDataAsync();
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // The item comes straight from the adapter, so it is the row as currently shown.
        chong.insect.assistant.ui.second.DetailActivity.start3(context, adapter.getItem(position));
    }

    private void refreshList() {
        adapter.setList(dataList);
    }

    private void loadTypeData() {
        // Each case sets the title label and replaces dataList with the query result for that
        // label.
        switch (type) {
            case 0:
                typeName = "王者荣耀";
                dataList = DatabaseHelper.searchGamesByType(typeName);
                break;
            case 1:
                typeName = "和平精英";
                dataList = DatabaseHelper.searchGamesByType(typeName);
                break;
            case 2:
                typeName = "原神";
                dataList = DatabaseHelper.searchGamesByType(typeName);
                break;
            case 3:
                typeName = "地铁跑酷";
                dataList = DatabaseHelper.searchGamesByType(typeName);
                break;
            case 4:
                typeName = "阴阳师";
                dataList = DatabaseHelper.searchGamesByType(typeName);
                break;
            case 5:
                typeName = "LOL手游";
                dataList = DatabaseHelper.searchGamesByType(typeName);
                break;
            case 6:
                typeName = "明日方舟";
                dataList = DatabaseHelper.searchGamesByType(typeName);
                break;
            case 7:
                typeName = "蛋仔派对";
                dataList = DatabaseHelper.searchGamesByType(typeName);
                break;
            case 8:
                typeName = "梦幻西游";
                dataList = DatabaseHelper.searchGamesByType(typeName);
                break;
            case 9:
                typeName = "其他";
                // Skips the first 20 "其他" entries, which the article page shows.
                dataList = DatabaseHelper.searchGamesByType(typeName);
                // Drops up to the first 20 rows: 30 results leave rows 20 to 29, and 15 results
                // leave none. subList is a view backed by the list the query returned.
                dataList = dataList.subList(Math.min(20, dataList.size()), dataList.size());
                break;
        }
        topBar.setTitle(typeName);
        // The list is filled 500 ms after the title is set, on the UI thread.
        topBar.postDelayed(() -> refreshList(), 500);
    }

    private void loadDataAsync() {
        // Posting delays the query until the top bar's message queue runs it; it still runs on the
        // UI thread.
        topBar.post(() -> loadTypeData());
    }
}
