// Stand-in for BRVAH's BaseQuickAdapter (com.chad.library.adapter.base), written from this app's callers.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The adapter version B extends. The work is done in its obfuscated twin {@link f.e.a.a.a.a}
 * (version A's name); this class adds version B's member names.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends f.e.a.a.a.a<T, VH> {
    public BaseQuickAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** setOnItemClickListener. */
    public void W(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    /** setOnItemChildClickListener. */
    public void T(OnItemChildClickListener listener) {
        setOnItemChildClickListener(listener);
    }

    /** setList. */
    public void R(List<T> list) {
        setList(list);
    }

    /** setEmptyView(layoutResId). */
    public void O(int layoutResId) {
        setEmptyView(layoutResId);
    }

    /** getHeaderLayoutCount: this stand-in has no header views. */
    public int t() {
        return 0;
    }
}
