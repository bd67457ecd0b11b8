/*
 * Binder for AdviceActivity. The constructor finds each view under source by id and writes it into
 * the activity's package-visible fields. It then attaches a debouncing listener that forwards
 * submit clicks to onViewClick. It must run after the layout is inflated, because each required
 * lookup throws when the id is absent or the view has another type.
 */
package chong.insect.assistant.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AdviceActivity_ViewBinding implements Unbinder {
    @UiThread
    public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, 2131231284, "field 'topBar'", QMUITopBarLayout.class);
        target.editDes = Utils.findRequiredViewAsType(source, 2131230914, "field 'editDes'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, 2131230915, "field 'editPhone'", EditText.class);
        target.editQq = Utils.findRequiredViewAsType(source, 2131230916, "field 'editQq'", EditText.class);
        target.rgAdvice = Utils.findRequiredViewAsType(source, 2131231171, "field 'rgAdvice'", RadioGroup.class);
        target.rbAdviceCheck = Utils.findRequiredViewAsType(source, 2131231162, "field 'rbAdviceCheck'", RadioButton.class);
        target.rbQuestionCheck = Utils.findRequiredViewAsType(source, 2131231163, "field 'rbQuestionCheck'", RadioButton.class);
        // This id is the one onViewClick switches on for submit. DebouncingOnClickListener filters
        // rapid repeat clicks, so a quick double tap is handled once.
        View view;
        view = Utils.findRequiredView(source, 2131230824, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }
}
