/*
 * Shows a game-category screen: a list of six icon tabs picks a category name, the games for that
 * name are fetched from DatabaseHelper on a new thread, and the result is posted back to the main
 * thread to fill the game list and the header image. Tapping a game stores it in selectedGame and
 * shows an ad; when the ad flow calls loadNext, the stored game is opened in DetailActivity and
 * then cleared. Tapping the tv_play1 child view flips that game's stored state between 0 and 1 and
 * reloads the current category.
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
import chong.insect.assistant.adapter.GameChildAdapter;
import chong.insect.assistant.model.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Arrays;
import java.util.List;

public class GameWayActivity extends AdActivity {
    @BindView
    QMUIAlphaImageButton qibBack;
    @BindView
    QMUIRadiusImageView2 img;
    @BindView
    RecyclerView rv;
    @BindView
    RecyclerView checkList;

    private CheckAdapter checkAdapter;
    private GameChildAdapter gameAdapter;
    /**
     * Replaced whole by each fetch on the background thread, then read by refreshView on the main
     * thread.
     */
    private List<DataModel> games;
    /**
     * Game waiting to be opened after the ad; null means nothing is pending.
     */
    private DataModel selectedGame;
    /**
     * Category name passed to DatabaseHelper.searchGamesByType; it starts as the tab-0 name, so
     * the first load matches position 0.
     */
    private String currentTitle = "王者";
    /**
     * One icon per tab, in the same order as the cases in onCheckItemClick, so tab position i
     * selects the i-th category name.
     */
    private final Integer[] checkIconIds = new Integer[]{
            2131492906,
            2131492907,
            2131492908,
            2131492909,
            2131492910,
            2131492911
    };

    @Override
    protected int getLayoutId() {
        return 2131427360;
    }

    @Override
    protected void initViews() {
        qibBack.setOnClickListener(this::onBackClick);

        checkList.setLayoutManager(new LinearLayoutManager(context));
        checkAdapter = new CheckAdapter(Arrays.asList(checkIconIds));
        checkList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) ->
                onCheckItemClick(adapter, view, position));

        rv.setLayoutManager(new LinearLayoutManager(context));
        gameAdapter = new GameChildAdapter();
        rv.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener((adapter, view, position) ->
                onGameClick(adapter, view, position));
        gameAdapter.addChildClickViewIds(R.id.tv_play1);
        gameAdapter.setOnItemChildClickListener((adapter, view, position) ->
                onGameCheckToggle(adapter, view, position));

        loadGames(currentTitle);
    }

    private void loadGames(String title) {
        // Runs the database query off the main thread; fetchGames hands the result back to the
        // main thread itself.
        new Thread(() -> fetchGames(title)).start();
    }

    private void refreshView() {
        gameAdapter.setList(games);
        // The header image is taken from the first game of the fetched list.
        Glide.with(activity).load(games.get(0).getImg()).into(img);
    }

    private void fetchGames(String title) {
        games = DatabaseHelper.searchGamesByType(title);
        // Views may only be touched on the main thread, so the adapter and image update is posted
        // there.
        activity.runOnUiThread(() -> refreshView());
    }

    private void openPendingDetail() {
        if (selectedGame != null) {
            DetailActivity.start3(activity, selectedGame);
        }
        // Cleared even when it was null, so a second loadNext does not reopen the same game.
        selectedGame = null;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCheckItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Highlights the tapped tab before reloading; a position with no case keeps the previous
        // category name and simply reloads it.
        checkAdapter.setSelectedPosition(position);
        switch (position) {
            case 0:
                currentTitle = "王者";
                break;
            case 1:
                currentTitle = "和平";
                break;
            case 2:
                currentTitle = "dnf";
                break;
            case 3:
                currentTitle = "原神";
                break;
            case 4:
                currentTitle = "阴阳师";
                break;
            case 5:
                currentTitle = "地铁跑酷";
                break;
        }
        loadGames(currentTitle);
    }

    private void onGameClick(BaseQuickAdapter adapter, View view, int position) {
        selectedGame = gameAdapter.getItem(position);
        // The detail page is not opened here but later, from loadNext after the ad.
        showAd();
    }

    private void onGameCheckToggle(BaseQuickAdapter adapter, View view, int position) {
        selectedGame = gameAdapter.getItem(position);
        // Toggle rule: state 0 becomes 1 and any other value becomes 0, e.g. a game stored with
        // state 1 is written back as 0 and the reload shows the change.
        if (gameAdapter.getItem(position).getState() == 0) {
            DatabaseHelper.updateGameState(selectedGame.getId(), 1);
        } else {
            DatabaseHelper.updateGameState(selectedGame.getId(), 0);
        }
        loadGames(currentTitle);
    }

    // Opens the game chosen before the ad was shown
    @Override
    protected void loadNext() {
        super.loadNext();
        // Posting onto rv's queue makes openPendingDetail run after super.loadNext() and the
        // current main-thread event have finished.
        rv.post(() -> openPendingDetail());
    }
}
