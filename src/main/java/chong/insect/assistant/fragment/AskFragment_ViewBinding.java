/*
 * Looks up AskFragment's ad container and grid by id in the root view and assigns them, throwing
 * with the field name when an id is missing or holds another view class.
 */
package chong.insect.assistant.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

public class AskFragment_ViewBinding implements Unbinder {


    public AskFragment_ViewBinding(AskFragment askFragment, View view) {
        askFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
        askFragment.funList = Utils.findRequiredViewAsType(view, R.id.funList, "field 'funList'", RecyclerView.class);
    }
}
