/*
 * Assigns the feed container and the grid RecyclerView from the inflated layout into the
 * fragment's fields. Each lookup throws, naming the field, if the id is missing or the view type
 * differs.
 */
package chong.insect.assistant.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

public class AskFragment_ViewBinding implements Unbinder {
    @UiThread
    public AskFragment_ViewBinding(AskFragment askFragment, View view) {
        askFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
        askFragment.funList = Utils.findRequiredViewAsType(view, R.id.funList, "field 'funList'", RecyclerView.class);
    }

}
