/*
 * Binds the fragment's view fields by looking up each id in the inflated layout and assigning it
 * directly to the package-visible fields. findRequiredViewAsType throws if an id is absent or the
 * view has another type, and the quoted field name appears in that error. Renaming a field or
 * layout id means changing the matching line here.
 */
package chong.insect.assistant.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class ArticleFragment_ViewBinding implements Unbinder {
    @UiThread
    public ArticleFragment_ViewBinding(ArticleFragment articleFragment, View view) {
        articleFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
        articleFragment.funList = Utils.findRequiredViewAsType(view, R.id.funList, "field 'funList'", RecyclerView.class);
        articleFragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        articleFragment.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'", EditText.class);
        articleFragment.qibSearch = Utils.findRequiredViewAsType(view, R.id.qibSearch, "field 'qibSearch'", QMUIAlphaImageButton.class);
    }

}
