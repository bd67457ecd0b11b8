/*
 * Connects AskActivity to its inflated layout. It assigns the question text, the four option
 * views, the image, the two score labels, both banner containers, the layout root and the back
 * button, each looked up by id. It then attaches debouncing click listeners to the previous, next
 * and hint buttons. Option taps and the back button are wired in the activity itself.
 */
package chong.insect.assistant.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chong.insect.assistant.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public class AskActivity_ViewBinding implements Unbinder {
    public AskActivity_ViewBinding(final AskActivity target, View source) {
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.optionA = Utils.findRequiredViewAsType(source, R.id.optionA, "field 'optionA'", QMUIAlphaTextView.class);
        target.optionB = Utils.findRequiredViewAsType(source, R.id.optionB, "field 'optionB'", QMUIAlphaTextView.class);
        target.optionC = Utils.findRequiredViewAsType(source, R.id.optionC, "field 'optionC'", QMUIAlphaTextView.class);
        target.optionD = Utils.findRequiredViewAsType(source, R.id.optionD, "field 'optionD'", QMUIAlphaTextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.update_right = Utils.findRequiredViewAsType(source, R.id.update_right, "field 'update_right'", TextView.class);
        target.update_wrong = Utils.findRequiredViewAsType(source, R.id.update_wrong, "field 'update_wrong'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
        target.qibBack = Utils.findRequiredViewAsType(source, R.id.qibBack, "field 'qibBack'", QMUIAlphaImageButton.class);
        // One local variable is reused for all three buttons. Each button gets its own listener,
        // and all of them call onViewClick, which tells them apart by view id.
        View view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tip, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }
}
