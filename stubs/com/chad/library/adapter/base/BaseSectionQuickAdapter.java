// Stand-in for BRVAH's BaseSectionQuickAdapter (com.chad.library.adapter.base), written from this app's callers.
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** An adapter whose header items (isHeader() true) use the section head layout and convertHeader. */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    public static final int SECTION_HEADER_VIEW = 0x00000444;

    private final int sectionHeadResId;

    public BaseSectionQuickAdapter(int sectionHeadResId, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHeader(BaseViewHolder helper, T item);

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        return type == 0 && getItem(position).isHeader() ? SECTION_HEADER_VIEW : type;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header rows skip BaseQuickAdapter's click wiring here, so clicks on them reach no
        // listener; BRVAH wires item clicks on headers too.
        return viewType == SECTION_HEADER_VIEW ? createHolder(parent, sectionHeadResId)
                : super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(VH holder, T item, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            convertHeader(holder, item);
        } else {
            super.convert(holder, item, viewType);
        }
    }
}
