// Stand-in for QMUI's QMUIAlphaTextView (com.qmuiteam.qmui.alpha), written from this app's callers.
package com.qmuiteam.qmui.alpha;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that turns half transparent while pressed. */
public class QMUIAlphaTextView extends AppCompatTextView {
    public QMUIAlphaTextView(Context context) {
        super(context);
    }

    public QMUIAlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
