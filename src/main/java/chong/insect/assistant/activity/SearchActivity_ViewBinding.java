/*
 * Binds SearchActivity's list and top bar fields by looking up each id in the root view and
 * casting it to the field's type; ButterKnife's required-view helper throws if either view is
 * absent.
 */
package chong.insect.assistant.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity_ViewBinding(SearchActivity activity, View view) {
        activity.rv1 = Utils.findRequiredViewAsType(view, R.id.rv1, "field 'rv1'", RecyclerView.class);
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar,
                "field 'topBar'", QMUITopBarLayout.class);
    }
}
