/*
 * Binds GameWayActivity's four view fields: the constructor looks up each id under source and
 * casts it to the field's type, which is why those fields are package-private rather than private.
 * Utils.findRequiredViewAsType throws if a view is missing or of another type, so the layout must
 * contain all four ids.
 */
package chong.insect.assistant.ui.second;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class GameWayActivity_ViewBinding implements Unbinder {

    @UiThread
    public GameWayActivity_ViewBinding(GameWayActivity target, View source) {
        target.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'", RecyclerView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.qibBack = Utils.findRequiredViewAsType(source, R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
    }
}
