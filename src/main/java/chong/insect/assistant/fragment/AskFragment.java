/*
 * Shows a two-column grid of buttons from BtnModel.getData, with an ad area above or beside it in
 * the layout. A tap records the grid position and calls showAd; the onPostLoad override posts
 * openPendingTarget, which starts AskActivity with that position and resets it to -1, so each tap
 * opens the page at most once.
 */
package chong.insect.assistant.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chong.insect.assistant.R;
import chong.insect.assistant.adapter.FunAdapter;
import chong.insect.assistant.activity.AskActivity;
import chong.insect.assistant.ad.AdFragment;
import chong.insect.assistant.model.BtnModel;
import chong.insect.assistant.space.GridSpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 咨询
 */

public class AskFragment extends AdFragment {

    @BindView(R.id.flFeed)
    FrameLayout flFeed;
    @BindView(R.id.funList)
    RecyclerView funList;

    private FunAdapter adapter;
    /**
     * -1 marks no pending tap; any other value is the grid position stored by onItemClick.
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
        // Spacing is converted from dp to pixels for the current screen; the column count of 2
        // passed here must match the GridLayoutManager above.
        funList.addItemDecoration(new GridSpaceItemDecoration(
                2,
                QMUIDisplayHelper.dp2px(activity, 16),
                QMUIDisplayHelper.dp2px(activity, 20)
        ));
        adapter = new FunAdapter(BtnModel.getData());
        funList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void onPostLoad() {
        flFeed.post(this::openPendingTarget);
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
        pendingPosition = i;
        showAd();
    }

    private void openPendingTarget() {
        if (pendingPosition != -1) {
            AskActivity.start(context, pendingPosition);
        }
        // Reset outside the if, so a repeated onPostLoad without a new tap opens nothing.
        pendingPosition = -1;
    }
}
