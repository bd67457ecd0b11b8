// Stand-in for QMUI's QMUITopBarLayout (com.qmuiteam.qmui.widget), written from this app's callers.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/** A coloured top bar: a centred white title and, once asked for, a white back button at the start. */
public class QMUITopBarLayout extends FrameLayout {
    private TextView titleView;
    private ImageButton backButton;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(QMUIDisplayHelper.dp2px(context, 56));
        // The bar colour is fixed here, whereas QMUI's top bar takes its background colour from
        // the theme.
        setBackgroundColor(0xFF1565C0);
    }

    /** Shows the title and returns its view. */
    public TextView setTitle(String title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTextColor(Color.WHITE);
            titleView.setSingleLine(true);
            titleView.setGravity(Gravity.CENTER);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        titleView.setText(title);
        return titleView;
    }

    /** Shows the back button (once) and returns it. */
    public ImageButton addLeftBackImageButton() {
        if (backButton == null) {
            int size = QMUIDisplayHelper.dp2px(getContext(), 48);
            backButton = new QMUIAlphaImageButton(getContext());
            backButton.setBackgroundColor(Color.TRANSPARENT);
            backButton.setImageDrawable(backArrow());
            backButton.setContentDescription("back");
            addView(backButton, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        }
        return backButton;
    }

    /** A "<" arrow drawn in code, 24dp square. */
    private ShapeDrawable backArrow() {
        // The back arrow is drawn in code here, whereas QMUI uses the back icon drawable that
        // ships with the library.
        Path path = new Path();
        path.moveTo(15, 5);
        path.lineTo(8, 12);
        path.lineTo(15, 19);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 24, 24));
        int size = QMUIDisplayHelper.dp2px(getContext(), 24);
        arrow.setIntrinsicWidth(size);
        arrow.setIntrinsicHeight(size);
        Paint paint = arrow.getPaint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        return arrow;
    }
}
