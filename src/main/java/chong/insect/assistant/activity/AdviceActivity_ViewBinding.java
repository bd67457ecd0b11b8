/*
 * Connects AdviceActivity to its inflated layout. It looks up the top bar and both edit fields by
 * id and assigns them to the activity's fields. It then sends submit-button clicks to onViewClick
 * through ButterKnife's debouncing listener, which ignores a second tap that arrives before the
 * first one has been handled.
 */
package chong.insect.assistant.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AdviceActivity_ViewBinding implements Unbinder {
    public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
        // Each required lookup throws if the id is absent or the view has a different type, so a
        // layout mismatch fails when the screen is bound.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.editDes = Utils.findRequiredViewAsType(source, R.id.edit_des, "field 'editDes'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }
}
