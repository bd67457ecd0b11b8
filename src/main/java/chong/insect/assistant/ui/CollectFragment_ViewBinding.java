/*
 * Assigns the grid, feed container, search button and search box from the inflated layout into the
 * fragment's fields. Each lookup throws, naming the field, if the id is missing or the view has a
 * different type.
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

public class CollectFragment_ViewBinding implements Unbinder {
    @UiThread
    public CollectFragment_ViewBinding(CollectFragment collectFragment, View view) {
        collectFragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        collectFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
        collectFragment.qibSearch = Utils.findRequiredViewAsType(view, R.id.qibSearch, "field 'qibSearch'", QMUIAlphaImageButton.class);
        collectFragment.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'", EditText.class);
    }

}
