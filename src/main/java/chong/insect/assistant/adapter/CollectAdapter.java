package chong.insect.assistant.adapter;

import chong.insect.assistant.R;

/**
 * Grid cells of collected items; the child view collect shows and toggles the state.
 */
public class CollectAdapter extends ArticleAdapter {
    public CollectAdapter() {
        // The collect view shows the collected label by state.
        super(R.layout.item_collect, R.id.collect);
    }
}
