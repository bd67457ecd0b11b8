package chong.insect.assistant.adapter;

import android.widget.ImageView;

import chong.insect.assistant.R;
import chong.insect.assistant.model.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * List rows of DataModel: image, title and description.
 */
public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    /** The child view that shows the collected state, or 0. */
    private final int stateViewId;

    public ArticleAdapter() {
        // 0 means no state view, so rows show only image, title and description.
        this(R.layout.item_article, 0);
    }

    /** For subclasses with their own item layout holding img, title, des and the state view. */
    protected ArticleAdapter(int layoutResId, int stateViewId) {
        super(layoutResId);
        this.stateViewId = stateViewId;
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.des, item.getDes());
        Glide.with(holder.itemView).load(item.getImg()).into(holder.<ImageView>getView(R.id.img));
        // Layouts without a state view skip this.
        if (stateViewId != 0) {
            // Only state 1 counts as collected; any other value shows the uncollected label.
            holder.setText(stateViewId, item.getState() == 1 ? "已收藏" : "收藏");
        }
    }
}
