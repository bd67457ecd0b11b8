/*
 * Shows a list of mipmap icons with one position marked selected: convert sets each icon, then
 * onBindViewHolder marks only the row at selectedPosition selected at full opacity and dims the
 * rest to half.
 */
package chong.insect.assistant.adapter;

import androidx.annotation.NonNull;

import chong.insect.assistant.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Side list of icons (mipmap ids) with one selected; the others are dimmed.
 */
public class CheckAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Not checked against the list size; a position outside it leaves every row dimmed.
     */
    private int selectedPosition = 0;

    public CheckAdapter(List<Integer> icons) {
        super(R.layout.item_check, icons);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row so the old selection is dimmed again.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base bind runs convert; the selection state is set afterwards on every bind, so
        // recycled rows never keep a stale look.
        super.onBindViewHolder(holder, position);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setAlpha(position == selectedPosition ? 1f : 0.5f);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.img, item);
    }
}
