/*
 * Screen with two game buttons and an ad area. A click stores the button's view id and calls
 * showAd; the onPostLoad override posts openPendingTarget, which starts GameWayActivity for
 * btnGame1 or GameActivity for btnGame2, then resets the id to -1.
 */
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

    @BindView(R.id.flFeed)
    FrameLayout flFeed;
    /**
     * Holds a view id, or -1 when nothing is pending; the click binding only passes btnGame1 or
     * btnGame2.
     */
    private int pendingButtonId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game;
    }

    private void openPendingTarget() {
        // Returns early, so a post with no pending click starts nothing.
        if (pendingButtonId == -1) {
            return;
        }
        Intent intent;
        // Ids other than btnGame1 and btnGame2 start nothing but are still cleared.
        switch (pendingButtonId) {
            case R.id.btnGame1:
                intent = new Intent(context, GameWayActivity.class);
                startActivity(intent);
                break;
            case R.id.btnGame2:
                intent = new Intent(context, GameActivity.class);
                startActivity(intent);
                break;
        }
        pendingButtonId = -1;
    }

    @Override
    protected void onPostLoad() {
        flFeed.post(this::openPendingTarget);
    }

    @Override
    protected void initViews() {
        loadAd(flFeed);
    }

    @OnClick({R.id.btnGame1, R.id.btnGame2})
    public void onClick(View view) {
        // Only stores the id; navigation happens later, in openPendingTarget.
        pendingButtonId = view.getId();
        showAd();
    }
}
