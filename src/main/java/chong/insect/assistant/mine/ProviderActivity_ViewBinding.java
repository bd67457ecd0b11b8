/*
 * Binds ProviderActivity's top bar, result text, search box and search button by id from the
 * inflated layout. It attaches no click listeners, because the activity sets its own search and
 * back listeners in initViews. A missing view or a wrong view type throws during construction.
 */
package chong.insect.assistant.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ProviderActivity_ViewBinding implements Unbinder {
    @UiThread
    public ProviderActivity_ViewBinding(final ProviderActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, 2131231284, "field 'topBar'", QMUITopBarLayout.class);
        target.result = Utils.findRequiredViewAsType(source, 2131231168, "field 'result'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, 2131231192, "field 'search'", EditText.class);
        target.qibSearch = Utils.findRequiredViewAsType(source, 2131231128, "field 'qibSearch'", QMUIAlphaImageButton.class);
    }
}
