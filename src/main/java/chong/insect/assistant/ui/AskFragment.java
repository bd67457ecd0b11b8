/*
 * Shows a two-column grid built from BtnModel.getData(). A tapped position is stored and an ad is
 * shown. When onPostLoad runs, AskActivity is opened for that position and the position is reset
 * to -1.
 */
package chong.insect.assistant.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdFragment;
import chong.insect.assistant.adapter.FunAdapter;
import chong.insect.assistant.model.BtnModel;
import chong.insect.assistant.space.GridSpaceItemDecoration;
import chong.insect.assistant.ui.second.AskActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class AskFragment extends AdFragment {

    @BindView
    FrameLayout flFeed;
    @BindView
    RecyclerView funList;

    private FunAdapter funAdapter;

    /**
     * -1 means no item is waiting to be opened after the ad.
     */
    private int pendingPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask;
    }

    @Override
    protected void initViews() {
        loadAd(flFeed);
        funList.setLayoutManager(new GridLayoutManager(activity, 2));
        // The two spacing values are given in dp and converted to pixels for the current screen
        // density.
        funList.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 16), QMUIDisplayHelper.dp2px(activity, 20)));
        funAdapter = new FunAdapter(BtnModel.getData());
        funList.setAdapter(funAdapter);
        funAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void onPostLoad() {
        // Posting defers the navigation until after the current message on the UI thread.
        flFeed.post(this::openPendingAsk);
    }

    // Opens the item chosen before the ad was shown, then clears the choice.
    private void openPendingAsk() {
        if (pendingPosition != -1) {
            AskActivity.start(context, pendingPosition);
        }
        // The position is reset even when nothing was pending, so one ad opens at most one page.
        pendingPosition = -1;
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        pendingPosition = position;
        showAd();
    }
}
