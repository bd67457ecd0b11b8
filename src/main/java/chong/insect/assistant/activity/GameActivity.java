/*
 * Shows a list of six game icons beside a list of DataModel entries. Both lists are set up in
 * initViews. The entries are loaded on a background thread and handed to the adapter on the UI
 * thread. Tapping an icon marks it selected and reloads the list. Tapping an entry stores it and
 * requests an ad, and the base class's loadNext hook then opens the stored entry in a detail
 * screen.
 */
package chong.insect.assistant.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.adapter.CheckAdapter;
import chong.insect.assistant.adapter.GameAdapter;
import chong.insect.assistant.util.DatabaseHelper;
import chong.insect.assistant.model.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.Arrays;
import java.util.List;

public class GameActivity extends AdActivity {


    @BindView
    QMUIAlphaImageButton qibBack;

    @BindView
    RecyclerView rv;


    @BindView
    RecyclerView checkList;


    /**
     * Set by onIconSelected and passed to startLoading.
     */
    private String currentCategory = "王者";
    private GameAdapter listAdapter;
    private CheckAdapter iconAdapter;
    private DataModel selectedGame;

    private List<DataModel> games;
    /**
     * Six icons. Their positions 0 to 5 map to the category names in onIconSelected.
     */
    private Integer[] iconIds = {R.mipmap.game_icon01,
            R.mipmap.game_icon02,
            R.mipmap.game_icon03,
            R.mipmap.game_icon04,
            R.mipmap.game_icon05,
            R.mipmap.game_icon06
    };

    /**
     * 开始刷新游戏列表
     */
    private void startLoading(final String category) {
        new Thread(() -> loadGameData()).start();
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        listAdapter.setList(games);
    }

    /**
     * 加载游戏数据
     */
    private void loadGameData() {
        // subList(100, 300) keeps rows 100 to 299, which is 200 entries, and needs at least 300
        // rows in the database.
        games = DatabaseHelper.getAllData().subList(100, 300);
        // The adapter must be updated on the UI thread, so the refresh is posted back from the
        // loader thread.
        activity.runOnUiThread(this::refreshList);
    }

    /**
     * 打开新界面
     */
    private void openSelectedGame() {
        // Clearing the pick afterwards means a later loadNext with no new tap opens nothing.
        if (selectedGame != null) {
            // This is the DetailActivity in the ui.second package, not the one in this package.
            chong.insect.assistant.ui.second.DetailActivity.start3(activity, selectedGame);
        }
        selectedGame = null;
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onIconSelected(BaseQuickAdapter adapter, View view, int position) {
        iconAdapter.setSelectedPosition(position);
        switch (position) {
            case 0:
                currentCategory = "王者";
                break;
            case 1:
                currentCategory = "和平";
                break;
            case 2:
                currentCategory = "dnf";
                break;
            case 3:
                currentCategory = "原神";
                break;
            case 4:
                currentCategory = "阴阳师";
                break;
            case 5:
                currentCategory = "地铁跑酷";
                break;
        }
        startLoading(currentCategory);
    }

    private void onGameSelected(BaseQuickAdapter adapter, View view, int position) {
        // The pick is held until the ad closes, and loadNext then opens it.
        selectedGame = listAdapter.getItem(position);
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void initViews() {

        qibBack.setOnClickListener(this::onBackClick);
        checkList.setLayoutManager(new LinearLayoutManager(context));
        iconAdapter = new CheckAdapter(Arrays.asList(iconIds));
        checkList.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener(this::onIconSelected);
        rv.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new GameAdapter();
        rv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(this::onGameSelected);
        startLoading(currentCategory);
    }

    @Override
    protected void loadNext() {
        super.loadNext();
        // Posting runs the opening after the base step and the current frame have finished.
        rv.post(this::openSelectedGame);
    }

}
