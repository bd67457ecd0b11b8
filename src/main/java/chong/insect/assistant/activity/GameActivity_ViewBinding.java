/*
 * Assigns GameActivity's icon list, game list and back button by looking each one up by id; the
 * click handlers for these views are set in the activity's initViews, not here.
 */
package chong.insect.assistant.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class GameActivity_ViewBinding implements Unbinder {
    public GameActivity_ViewBinding(final GameActivity target, View source) {
        target.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'", RecyclerView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.qibBack = Utils.findRequiredViewAsType(source, R.id.qibBack, "field 'qibBack'", QMUIAlphaImageButton.class);
    }
}
