/*
 * Holds two game buttons and a feed container. A click records the button's view id and shows an
 * ad. When onPostLoad runs, the activity matching that id is started and the id is reset.
 */
package chong.insect.assistant.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import chong.insect.assistant.R;
import chong.insect.assistant.ad.AdFragment;
import chong.insect.assistant.ui.second.GameActivity;
import chong.insect.assistant.ui.second.GameWayActivity;

public class GameFragment extends AdFragment {

    @BindView
    FrameLayout flFeed;

    /**
     * Holds the view id of the clicked button; -1 means none.
     */
    private int pendingViewId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    protected void initViews() {
        loadAd(flFeed);
    }

    @Override
    protected void onPostLoad() {
        flFeed.post(this::openPendingGame);
    }

    @OnClick
    public void onClick(View view) {
        pendingViewId = view.getId();
        showAd();
    }

    // Opens the game chosen before the ad was shown, then clears the choice.
    private void openPendingGame() {
        if (pendingViewId != -1) {
            Intent intent;
            // Any id other than the two game buttons starts nothing and is still reset below.
            switch (pendingViewId) {
                case R.id.btnGame1:
                    intent = new Intent(context, GameWayActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btnGame2:
                    intent = new Intent(context, GameActivity.class);
                    startActivity(intent);
                    break;
            }
        }
        // The id is reset after every ad, so each click opens at most one game.
        pendingViewId = -1;
    }
}
