/*
 * Shows the stored games in a two-column grid, with a toggle on each item, a search box and an ad
 * area. Every list load goes through reloadData, which queues a database read and then sets the
 * list 500 ms later; it runs at start, on each resume and after each toggle. Search and item taps
 * store a pending action and call showAd, and the onPostLoad override posts openPendingTarget to
 * open the detail or search page. The search text is read when the target opens, not when the
 * button is pressed.
 */
package chong.insect.assistant.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.adapter.CollectAdapter;
import chong.insect.assistant.ui.second.DetailActivity;
import chong.insect.assistant.activity.SearchActivity;
import chong.insect.assistant.ad.AdFragment;
import chong.insect.assistant.space.GridSpaceItemDecoration;
import chong.insect.assistant.util.DatabaseHelper;
import chong.insect.assistant.model.DataModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.List;

/**
 * 收藏
 */

public class CollectFragment extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.flFeed)
    FrameLayout flFeed;
    @BindView(R.id.qibSearch)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.search)
    EditText search;

    private CollectAdapter adapter;
    /**
     * Set to 1 by the search button and back to -1 after each openPendingTarget; only the -1 check
     * is read.
     */
    private int pendingAction = -1;
    private String keyword;
    private DataModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    /**
     * A selected item wins over a pending search; both are cleared afterwards, while keyword keeps
     * the last text read.
     */
    private void openPendingTarget() {
        if (selectedModel != null) {
            DetailActivity.start3(context, selectedModel);
        } else if (pendingAction != -1) {
            keyword = search.getText().toString();
            QMUIKeyboardHelper.hideKeyboard(search);
            // An empty box only shows a toast here, after showAd has already been called.
            if (TextUtils.isEmpty(keyword)) {
                showToast("未输入关键词");
            } else {
                SearchActivity.start(context, keyword);
            }
        }
        pendingAction = -1;
        selectedModel = null;
    }

    @Override
    protected void onPostLoad() {
        rv.post(this::openPendingTarget);
    }

    @Override
    protected void initViews() {
        loadAd(flFeed);
        qibSearch.setOnClickListener(this::onSearchClick);

        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.addItemDecoration(new GridSpaceItemDecoration(
                2,
                QMUIDisplayHelper.dp2px(getContext(), 12),
                QMUIDisplayHelper.dp2px(getContext(), 20)
        ));

        adapter = new CollectAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        //收藏按钮监听
        adapter.addChildClickViewIds(R.id.collect);
        adapter.setOnItemChildClickListener(this::onCollectClick);
        // The adapter shows this layout whenever the list set on it is empty.
        adapter.setEmptyView(R.layout.empty_view);
        reloadData();
    }

    private void reloadData() {
        // Queues the read on the UI thread's message queue rather than running it right away; the
        // read itself still runs on the UI thread.
        rv.post(this::loadDataDelayed);
    }

    private void onSearchClick(View view) {
        pendingAction = 1;
        showAd();
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
        selectedModel = adapter.getItem(i);
        showAd();
    }

    private void onCollectClick(BaseQuickAdapter baseAdapter, View view, int i) {
        // Toggles between 1 and 0: state 1 becomes 0, and any other value, not only 0, becomes 1.
        if (adapter.getItem(i).getState() == 1) {
            DatabaseHelper.updateGameState(adapter.getItem(i).getId(), 0);
        } else {
            DatabaseHelper.updateGameState(adapter.getItem(i).getId(), 1);
        }
        // Reloads the whole list so the toggled item shows its new state.
        reloadData();
    }

    private void updateList(List dataList) {
        adapter.setList(dataList);
    }

    private void loadDataDelayed() {
        List dataList = DatabaseHelper.getGames();
        // The rows read now are applied 500 ms later; if two reloads run close together, each sets
        // the list and the later post decides what stays on screen.
        rv.postDelayed(() -> updateList(dataList), 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes changes made on other screens appear after returning.
        reloadData();
    }
}
