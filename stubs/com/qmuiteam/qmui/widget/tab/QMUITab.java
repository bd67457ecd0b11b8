// Stand-in for QMUI's QMUITab (com.qmuiteam.qmui.widget.tab), written from this app's callers.
package com.qmuiteam.qmui.widget.tab;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** One tab as built by {@link QMUITabBuilder}: its text, icons, typefaces and text sizes. */
public class QMUITab {
    final CharSequence text;
    final Drawable normalIcon;
    final Drawable selectedIcon;
    final Typeface normalTypeface;
    final Typeface selectedTypeface;
    final int normalTextSize;
    final int selectedTextSize;
    final float selectedIconScale;

    QMUITab(QMUITabBuilder builder) {
        text = builder.text;
        normalIcon = builder.normalIcon;
        selectedIcon = builder.selectedIcon != null ? builder.selectedIcon : builder.normalIcon;
        normalTypeface = builder.normalTypeface;
        selectedTypeface = builder.selectedTypeface;
        normalTextSize = builder.normalTextSize;
        selectedTextSize = builder.selectedTextSize;
        selectedIconScale = builder.selectedIconScale;
    }
}
