/*
 * Binds SearchGameActivity's list and top bar fields by id from the root view, casting each to its
 * field type; ButterKnife's required-view helper throws when a view is not found.
 */
package chong.insect.assistant.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SearchGameActivity_ViewBinding implements Unbinder {
    public SearchGameActivity_ViewBinding(SearchGameActivity activity, View view) {
        activity.rv1 = Utils.findRequiredViewAsType(view, R.id.rv1, "field 'rv1'", RecyclerView.class);
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar,
                "field 'topBar'", QMUITopBarLayout.class);
    }
}
