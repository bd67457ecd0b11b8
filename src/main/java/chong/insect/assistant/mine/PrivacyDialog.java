/*
 * Consent dialog shown until the user agrees. showIfFirstLaunch reads a "first" flag from the
 * LuckyPrivacy preferences and shows the dialog while the flag is true. onCreate inflates the
 * layout, blocks outside taps and back, builds the message and binds the agree and refuse images,
 * and show applies setPolicyText again on every display. Agreeing writes the flag false before
 * calling the listener, refusing leaves the flag set, and both dismiss the dialog.
 */
package chong.insect.assistant.mine;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import chong.insect.assistant.common.PrivacyActivity;

import com.bytedance.sdk.openadsdk.R;

public class PrivacyDialog extends Dialog {

    private ImageView refuseView;
    private ImageView agreeView;
    private TextView messageText;

    /**
     * Must be non-null before either button is tapped, because both handlers call it without a
     * check.
     */
    public PrivacyListener listener;

    public PrivacyDialog(Context context, PrivacyListener listener) {
        super(context, 2131755249);
        this.listener = listener;
    }

    /**
     * Spans here are placed by character offsets. 9 to 13 covers 用户协议 (the user agreement title)
     * and opens PrivacyActivity mode 1; 16 to 20 covers 隐私政策 (the privacy policy title) and opens
     * mode 0. Editing any text before those titles shifts them, so the offsets must be recounted.
     */
    private void initViews() {
        refuseView = findViewById(2131231085);
        agreeView = findViewById(2131231361);
        messageText = findViewById(R.id.message);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        ClickableSpan clickableSpan_a = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        ClickableSpan clickableSpan_b = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan_a, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan_b, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageText.setText(spannableStringBuilder);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        spannableStringBuilder.setSpan(colorSpan2, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(colorSpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets the ClickableSpans receive taps; without it the titles are drawn
        // but do nothing.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setText(spannableStringBuilder);
    }

    private void bindClicks() {
        agreeView.setOnClickListener(v -> onAgreeClick(v));
        refuseView.setOnClickListener(v -> onRefuseClick(v));
    }

    /**
     * Refusing does not write the preference, so the next showIfFirstLaunch call shows the dialog
     * again.
     */
    private void onRefuseClick(View v) {
        listener.onRefuse();
        dismiss();
    }

    private void onAgreeClick(View v) {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // following showIfFirstLaunch already reads false.
        getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("first", false)
                .apply();
        listener.onAgree();
        dismiss();
    }

    /**
     * Replaces the message that initViews built. The offsets count the two leading spaces and the
     * newline at index 83, so 94 to 98 is the user agreement title and 101 to 105 is the privacy
     * policy title in the second paragraph. updateDrawState colors both titles without an
     * underline.
     */
    private void setPolicyText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String str = "  请你务必审慎阅读、充分理解”服务协议“和”隐私政策“各条款，包括但不限于：为了更好的想你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。\n" +
                "  你可阅读完整的《用户协议》和《隐私政策》理解详细信息。如果你同意，请点击下面的按钮开始接受我们的服务";
        spannableStringBuilder.append(str);
        ClickableSpan clickableSpan_a = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        ClickableSpan clickableSpan_b = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        spannableStringBuilder.setSpan(clickableSpan_a, 94, 98, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan_b, 101, 105, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setText(spannableStringBuilder);
    }

    /**
     * Returns whether the dialog was shown. When it returns false, this call leads to no listener
     * callback.
     */
    public static boolean showIfFirstLaunch(Context context, PrivacyListener listener) {
        boolean first = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .getBoolean("first", true);
        if (first) {
            new PrivacyDialog(context, listener).show();
        }
        return first;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427391);
        // Together these two calls stop outside taps and the back key from closing the dialog, so
        // it only closes through agree or refuse.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Order matters here: setPolicyText uses the messageText that initViews fetched, and
        // bindClicks needs the two image views found there.
        initViews();
        setPolicyText();
        bindClicks();
    }

    @Override
    public void show() {
        // super.show creates the dialog on its first call and so runs onCreate; the policy text is
        // therefore set twice then, and later calls set it once more.
        super.show();
        setPolicyText();
    }

    public interface PrivacyListener {
        void onRefuse();
        void onAgree();
    }

}
