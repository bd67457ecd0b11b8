package chong.insect.assistant.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import chong.insect.assistant.R;
import chong.insect.assistant.activity.GameActivity;
import chong.insect.assistant.activity.GameWayActivity;
import chong.insect.assistant.ad.AdFragment;

public class GameFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    /**
     * Holds the id of the tapped view, -1 when nothing is pending.
     */
    private int pendingButtonId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game;
    }

    private void openPendingTarget() {
        if (pendingButtonId == -1) {
            return;
        }
        Intent intent;
        // Ids other than qib1 and qib2 start nothing but are still cleared.
        switch (pendingButtonId) {
            case R.id.qib1:
                intent = new Intent(context, GameWayActivity.class);
                startActivity(intent);
                break;
            case R.id.qib2:
                intent = new Intent(context, GameActivity.class);
                startActivity(intent);
                break;
        }
        pendingButtonId = -1;
    }

    @Override
    protected void onPageReady() {
        flFeed.post(this::openPendingTarget);
    }

    @Override
    protected void onInitViews() {
        loadFeedAd(flFeed);
    }

    @OnClick({R.id.qib1, R.id.qib2})
    public void onClick(View view) {
        pendingButtonId = view.getId();
        showInterstitialAd();
    }
}
