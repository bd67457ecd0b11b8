/*
 * Binds each BtnModel to one item_fun row, showing its icon and its title.
 */
package chong.insect.assistant.adapter;

import chong.insect.assistant.R;
import chong.insect.assistant.model.BtnModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Ask buttons: icon and title.
 */
public class FunAdapter extends BaseQuickAdapter<BtnModel, BaseViewHolder> {
    public FunAdapter(List<BtnModel> buttons) {
        super(R.layout.item_fun, buttons);
    }

    @Override
    protected void convert(BaseViewHolder holder, BtnModel item) {
        // img and title are read as public fields of BtnModel, and img is used as a drawable
        // resource id.
        holder.setImageResource(R.id.img, item.img);
        holder.setText(R.id.title, item.title);
    }
}
