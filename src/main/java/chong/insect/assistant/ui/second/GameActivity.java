/*
 * Lists game entries from DatabaseHelper in one list and shows six selectable icons in another.
 * Entries are fetched on a worker thread and handed to the adapter on the UI thread. Tapping an
 * entry stores it as pending and calls showAd. When loadNext runs, the pending entry opens in
 * DetailActivity and is cleared.
 */
package chong.insect.assistant.ui.second;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.util.DatabaseHelper;
import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.adapter.CheckAdapter;
import chong.insect.assistant.adapter.GameAdapter;
import chong.insect.assistant.model.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.Arrays;
import java.util.List;

public class GameActivity extends AdActivity {
    @BindView(R.id.checkList)
    RecyclerView checkList;

    @BindView(R.id.qibBack)
    QMUIAlphaImageButton qibBack;

    @BindView(R.id.rv)
    RecyclerView rv;

    private GameAdapter gameAdapter;
    private CheckAdapter checkAdapter;

    private List<DataModel> gameList;
    private DataModel pendingModel;

    /**
     * Changed by icon taps, where positions 0 to 5 each map to one name.
     */
    private String selectedGame = "王者";

    /**
     * Six icon resources; CheckAdapter gets one row per icon, so icon positions run from 0 to 5.
     */
    private Integer[] gameIcons = new Integer[]{2131492906, 2131492907, 2131492908, 2131492909, 2131492910, 2131492911};

    private void startLoading(String name) {
        new Thread(
                this::fetchGameList
        ).start();
    }

    private void refreshAdapter() {
        gameAdapter.setList(gameList);
    }

    private void fetchGameList() {
        // Takes entries 100 through 299 of the full list, which is 200 items, so the full list
        // must hold at least 300. The field is assigned on the worker thread, and refreshAdapter
        // reads it only after runOnUiThread posts it.
        gameList = DatabaseHelper.getAllData().subList(100, 300);
        activity.runOnUiThread(this::refreshAdapter);
    }

    /**
     * Clearing pendingModel after opening means a later loadNext with no new tap opens nothing.
     */
    private void openPendingDetail() {
        if (pendingModel != null) {
            DetailActivity.start3(activity, pendingModel);
        }
        pendingModel = null;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Highlights the tapped icon, records its name and starts a fresh load; a position outside 0
     * to 5 keeps the previous name.
     */
    private void onCheckItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        checkAdapter.setSelectedPosition(position);
        switch (position) {
            case 0:
                selectedGame = "王者";
                break;
            case 1:
                selectedGame = "和平";
                break;
            case 2:
                selectedGame = "dnf";
                break;
            case 3:
                selectedGame = "原神";
                break;
            case 5:
                selectedGame = "地铁跑酷";
                break;
            case 4:
                selectedGame = "阴阳师";
                break;
        }
        startLoading(selectedGame);
    }

    private void onGameItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        pendingModel = gameAdapter.getItem(position);
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return 2131427359;
    }

    @Override
    protected void initViews() {
        qibBack.setOnClickListener(this::onBackClick);
        checkList.setLayoutManager(new LinearLayoutManager(context));
        checkAdapter = new CheckAdapter(Arrays.asList(gameIcons));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener(this::onCheckItemClick);

        rv.setLayoutManager(new LinearLayoutManager(context));
        gameAdapter = new GameAdapter();
        rv.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(this::onGameItemClick);

        startLoading(selectedGame);
    }

    @Override
    protected void loadNext() {
        super.loadNext();
        rv.post(this::openPendingDetail);
    }
}
