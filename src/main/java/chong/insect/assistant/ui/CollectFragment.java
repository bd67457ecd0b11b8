/*
 * Shows a two-column grid of records from DatabaseHelper.getGames(). Each cell has a collect
 * toggle that writes the new state to the database and reloads the list. The list is also reloaded
 * on every resume. Item taps and the search button both store a pending choice and show an ad;
 * onPostLoad then carries it out. Unlike an item tap, a search reads the text box only after the
 * ad, not at click time.
 */
package chong.insect.assistant.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdFragment;
import chong.insect.assistant.adapter.CollectAdapter;
import chong.insect.assistant.util.DatabaseHelper;
import chong.insect.assistant.model.DataModel;
import chong.insect.assistant.space.GridSpaceItemDecoration;
import chong.insect.assistant.ui.second.DetailActivity;
import chong.insect.assistant.ui.second.SearchActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.List;

public class CollectFragment extends AdFragment {

    @BindView
    RecyclerView rv;
    @BindView
    FrameLayout flFeed;
    @BindView
    QMUIAlphaImageButton qibSearch;
    @BindView
    EditText search;

    private CollectAdapter collectAdapter;

    /**
     * Set to 1 by the search button and compared only against -1; any other value would also
     * trigger a search.
     */
    private int pendingAction = -1;
    private String searchKeyword;
    private DataModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initViews() {
        loadAd(flFeed);
        qibSearch.setOnClickListener(this::onSearchClick);

        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 20)));
        collectAdapter = new CollectAdapter();
        rv.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener(this::onItemClick);
        collectAdapter.addChildClickViewIds(R.id.collect);
        collectAdapter.setOnItemChildClickListener(this::onToggleCollect);
        // The layout shown in place of the grid when the list is empty.
        collectAdapter.setEmptyView(R.layout.read_view);
        reloadCollects();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded each time the fragment resumes, so it matches the database when the
        // fragment becomes visible again.
        reloadCollects();
    }

    @Override
    protected void onPostLoad() {
        // Posted to the RecyclerView's queue, so the pending action runs after the current UI
        // work.
        rv.post(this::openPendingPage);
    }

    // Runs the action chosen before the ad was shown, then clears the choice.
    private void openPendingPage() {
        // A selected item takes precedence over a pending search if both are set.
        if (selectedModel != null) {
            DetailActivity.start3(context, selectedModel);
        } else if (pendingAction != -1) {
            // The keyword is read here, after the ad, so the search uses whatever text the box
            // holds at that moment.
            searchKeyword = search.getText().toString();
            QMUIKeyboardHelper.hideKeyboard(search);
            if (TextUtils.isEmpty(searchKeyword)) {
                showToast("未输入关键词");
            } else {
                SearchActivity.openPage(context, searchKeyword);
            }
        }
        // searchKeyword is not cleared here because it is overwritten on every search.
        pendingAction = -1;
        selectedModel = null;
    }

    private void onSearchClick(View v) {
        pendingAction = 1;
        showAd();
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        selectedModel = collectAdapter.getItem(position);
        showAd();
    }

    private void onToggleCollect(BaseQuickAdapter quickAdapter, View view, int position) {
        // A state of 1 becomes 0 and any other value becomes 1, and then the grid is refreshed
        // from the database.
        if (collectAdapter.getItem(position).getState() == 1) {
            DatabaseHelper.updateGameState(collectAdapter.getItem(position).getId(), 0);
        } else {
            DatabaseHelper.updateGameState(collectAdapter.getItem(position).getId(), 1);
        }
        reloadCollects();
    }

    private void reloadCollects() {
        // The fetch is posted rather than called directly, so the database read happens on the UI
        // thread after the current event finishes.
        rv.post(this::fetchCollects);
    }

    private void fetchCollects() {
        List<DataModel> data = DatabaseHelper.getGames();
        // Each fetch captures its own list and shows it 500 ms later, so rapid toggles can leave
        // several delayed updates in the queue; the last one wins.
        rv.postDelayed(() -> showCollects(data), 500);
    }

    private void showCollects(List<DataModel> data) {
        collectAdapter.setList(data);
    }
}
