/*
 * Binds ArticleFragment's five view fields by looking up each id in the given root view and
 * casting it to the expected type. findRequiredViewAsType throws with the field name in its
 * message when an id is missing or holds another view class, so layout ids and field types must
 * stay in step.
 */
package chong.insect.assistant.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class ArticleFragment_ViewBinding implements Unbinder {


    public ArticleFragment_ViewBinding(ArticleFragment articleFragment, View view) {
        articleFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
        articleFragment.funList = Utils.findRequiredViewAsType(view, R.id.funList, "field 'funList'", RecyclerView.class);
        articleFragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        articleFragment.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'", EditText.class);
        articleFragment.qibSearch = Utils.findRequiredViewAsType(view, R.id.qibSearch, "field 'qibSearch'", QMUIAlphaImageButton.class);
    }
}
