package chong.insect.assistant.adapter;

import chong.insect.assistant.R;
import chong.insect.assistant.model.DataModel;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Game rows of one type; the child view tv_play1 shows and toggles the state.
 */
public class GameChildAdapter extends ArticleAdapter {
    public GameChildAdapter() {
        super(R.layout.item_game_child);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        super.convert(holder, item);
        holder.setText(R.id.tv_play1, item.getState() == 1 ? "已收藏" : "收藏");
    }
}
