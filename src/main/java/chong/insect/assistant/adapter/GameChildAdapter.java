package chong.insect.assistant.adapter;

import chong.insect.assistant.R;

/**
 * Game rows of one type; the child view tv_play1 shows and toggles the state.
 */
public class GameChildAdapter extends ArticleAdapter {
    public GameChildAdapter() {
        // tv_play1 shows the collected label by item state.
        super(R.layout.item_game_child, R.id.tv_play1);
    }
}
