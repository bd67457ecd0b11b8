/*
 * Binds each drawable id in the given list to the img view of one item_btn row; the list passed in
 * becomes the adapter's data.
 */
package chong.insect.assistant.adapter;

import chong.insect.assistant.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Function icons (drawable ids).
 */
public class BtnAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public BtnAdapter(List<Integer> icons) {
        super(R.layout.item_btn, icons);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        // The Integer item is used directly as the drawable resource id.
        holder.setImageResource(R.id.img, item);
    }
}
