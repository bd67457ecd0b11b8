/*
 * Binds MineFragment's views from the inflated layout and wires five click targets to viewClick
 * through debouncing listeners. Views that are both fields and click targets are found once with
 * findRequiredView and then cast with castView, so one lookup serves both uses. Any missing id or
 * wrong view type throws during construction.
 */
package chong.insect.assistant.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MineFragment_ViewBinding implements Unbinder {
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, 2131231284, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        // The description string names both the field and the method, so a failed lookup reports
        // every use of this id.
        view = Utils.findRequiredView(source, 2131231131, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, 2131231131, "field 'qib_user_notice'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // flFeed is looked up as a field only and gets no click handler.
        target.flFeed = Utils.findRequiredViewAsType(source, 2131230941, "field 'flFeed'", FrameLayout.class);
        view = Utils.findRequiredView(source, 2131231333, "field 'tvProvider' and method 'viewClick'");
        target.tvProvider = Utils.castView(view, 2131231333, "field 'tvProvider'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // These three rows have no field. The fragment tells them apart only by id inside
        // viewClick, so these ids must stay in step with its cases.
        view = Utils.findRequiredView(source, 2131231125, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131231127, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131231130, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }
}
