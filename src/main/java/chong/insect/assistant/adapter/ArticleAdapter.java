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
    public ArticleAdapter() {
        this(R.layout.item_article);
    }

    /** For subclasses with their own item layout holding img, title and des. */
    protected ArticleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.des, item.getDes());
        Glide.with(holder.itemView).load(item.getImg()).into(holder.<ImageView>getView(R.id.img));
    }
}
