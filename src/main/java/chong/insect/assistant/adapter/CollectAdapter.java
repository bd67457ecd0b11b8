package chong.insect.assistant.adapter;

import chong.insect.assistant.R;
import chong.insect.assistant.model.DataModel;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Grid cells of collected items; the child view collect shows and toggles the state.
 */
public class CollectAdapter extends ArticleAdapter {
    public CollectAdapter() {
        super(R.layout.item_collect);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        super.convert(holder, item);
        holder.setText(R.id.collect, item.getState() == 1 ? "已收藏" : "收藏");
    }
}
