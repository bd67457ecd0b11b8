// Stand-in for QMUI's QMUIRadiusImageView2 (com.qmuiteam.qmui.widget), written from this app's callers.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view (Glide's target); this stand-in does not round its corners. */
public class QMUIRadiusImageView2 extends AppCompatImageView {
    public QMUIRadiusImageView2(Context context) {
        super(context);
    }

    public QMUIRadiusImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
