/*
 * Feeds DataModel rows into a banner: each page inflates item_banner and shows the row's title,
 * with its image loaded by Glide from the img value.
 */
package chong.insect.assistant.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import chong.insect.assistant.R;
import chong.insect.assistant.model.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages: image with the title over it.
 */
public class ImageTitleAdapter extends BannerAdapter<DataModel, BaseViewHolder> {
    public ImageTitleAdapter(List<DataModel> items) {
        super(items);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's pager adds the view itself; parent only
        // supplies the layout params.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindView(BaseViewHolder holder, DataModel item, int position, int size) {
        holder.setText(R.id.title, item.getTitle());
        // Glide is tied to the item view, so the load follows that view; position and size are not
        // used.
        Glide.with(holder.itemView).load(item.getImg()).into(holder.<ImageView>getView(R.id.img));
    }
}
