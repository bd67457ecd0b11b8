/*
 * Shows game entries for one of six type labels, chosen from a column of icons, with a header
 * image taken from the first entry. Type clicks and state toggles both reload through loadData,
 * which queries DatabaseHelper on a new thread and hands the result back to the UI thread for
 * updateUi. A row click stores the row in selectedModel and shows an ad; when the ad flow calls
 * loadNext, openDetail opens the stored row and then clears it. currentType is shared by these
 * paths, so every reload uses the last label chosen.
 */
package chong.insect.assistant.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdActivity;
import chong.insect.assistant.adapter.CheckAdapter;
import chong.insect.assistant.adapter.GameChildAdapter;
import chong.insect.assistant.util.DatabaseHelper;
import chong.insect.assistant.model.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Arrays;
import java.util.List;

public class GameWayActivity extends AdActivity {

    @BindView(R.id.checkList)
    RecyclerView checkList;
    
    @BindView(R.id.rv)
    RecyclerView rv;
    
    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;
    
    @BindView(R.id.img)
    QMUIRadiusImageView2 img;

    /**
     * Holds the six icons and which one is marked selected.
     */
    private CheckAdapter iconAdapter;
    /**
     * Shows the entries of the current type; each row has a toggle view, R.id.tv_play1.
     */
    private GameChildAdapter collectAdapter;
    /**
     * Row chosen before an ad. Row clicks and toggle clicks set it; openDetail reads it and then
     * clears it.
     */
    private DataModel selectedModel;

    /**
     * Replaced as a whole by fetchData on a worker thread, then read by updateUi on the UI thread.
     */
    private List<DataModel> dataList;
    /**
     * Starts at the same label that position 0 selects in onTypeClick, so the first load matches
     * the first icon.
     */
    private String currentType = "王者";

    /**
     * Icon order matches the positions in onTypeClick: index 0 is 王者 and index 5 is 地铁跑酷.
     */
    private Integer[] iconIds = {
            R.mipmap.game_icon01,
            R.mipmap.game_icon02,
            R.mipmap.game_icon03,
            R.mipmap.game_icon04,
            R.mipmap.game_icon05,
            R.mipmap.game_icon06
    };

    private void loadData(String type) {
        // Each call starts its own thread, so the database query never runs on the UI thread.
        new Thread(() -> fetchData(type)).start();
    }

    private void updateUi() {
        // Must run on the UI thread. It sends the list to the adapter and loads the first entry's
        // image into the header through Glide.
        collectAdapter.setList(dataList);
        Glide.with(activity).load(dataList.get(0).getImg()).into(img);
    }

    /**
     * "DNF" and every other type label go through the same type query, which ignores ASCII case.
     */
    private void fetchData(String type) {
        dataList = DatabaseHelper.searchGamesByType(type);
        // Adapter and view updates have to happen on the UI thread, so the result is posted back
        // there instead of being applied on the worker thread.
        activity.runOnUiThread(this::updateUi);
    }

    private void openDetail() {
        if (selectedModel != null) {
            chong.insect.assistant.ui.second.DetailActivity.start3(activity, selectedModel);
        }
        // Cleared even when it is already null, so a later loadNext opens nothing unless a new row
        // has been chosen.
        selectedModel = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_way;
    }

    @Override
    protected void initViews() {
        qibBack.setOnClickListener(this::onBackClick);

        checkList.setLayoutManager(new LinearLayoutManager(context));
        iconAdapter = new CheckAdapter(Arrays.asList(iconIds));
        checkList.setAdapter(iconAdapter);
        // Clicks on an icon go to onTypeClick, which changes currentType and reloads the list.
        iconAdapter.setOnItemClickListener((adapter, view, position) -> onTypeClick(adapter, view, position));

        rv.setLayoutManager(new LinearLayoutManager(context));
        collectAdapter = new GameChildAdapter();
        rv.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Registers R.id.tv_play1 as a child view whose clicks go to the listener set on the next
        // line.
        collectAdapter.addChildClickViewIds(R.id.tv_play1);
        collectAdapter.setOnItemChildClickListener((adapter, view, position) -> onCollectClick(adapter, view, position));

        // First load, using the default label.
        loadData(currentType);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onTypeClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // The highlight moves before the label changes, so the icon reacts even when the position
        // matches no case.
        iconAdapter.setSelectedPosition(position);
        // Positions 0 to 5 map to labels. With no default case, any other position keeps the
        // previous label and reloads it.
        switch (position) {
            case 0:
                currentType = "王者";
                break;
            case 1:
                currentType = "和平";
                break;
            case 2:
                currentType = "DNF";
                break;
            case 3:
                currentType = "原神";
                break;
            case 4:
                currentType = "阴阳师";
                break;
            case 5:
                currentType = "地铁跑酷";
                break;
        }
        loadData(currentType);
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        selectedModel = collectAdapter.getItem(position);
        // The detail screen is opened from loadNext, so the chosen item is kept in
        // selectedModel until then.
        showAd();
    }

    private void onCollectClick(BaseQuickAdapter baseAdapter, View view, int position) {
        selectedModel = collectAdapter.getItem(position);
        // Flips the stored state: 0 becomes 1 and any other value becomes 0, for example 1 becomes
        // 0 and 2 becomes 0.
        if (collectAdapter.getItem(position).getState() == 0) {
            DatabaseHelper.updateGameState(selectedModel.getId(), 1);
        } else {
            DatabaseHelper.updateGameState(selectedModel.getId(), 0);
        }
        // Reloads the whole type so the row shows the state now stored in the database.
        loadData(currentType);
    }

    // Opens the item that was selected before the ad
    @Override
    protected void loadNext() {
        super.loadNext();
        // Posted to rv so openDetail runs on the UI thread after super.loadNext has finished.
        rv.post(() -> openDetail());
    }
}
