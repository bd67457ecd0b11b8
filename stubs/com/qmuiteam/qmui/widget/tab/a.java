// Stand-in for QMUI's QMUITab under its obfuscated name com.qmuiteam.qmui.widget.tab.a,
// written from this app's callers.
package com.qmuiteam.qmui.widget.tab;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** One tab as built by {@link c}: its text, icons, typefaces and text sizes. */
public class a {
    final CharSequence text;
    final Drawable normalIcon;
    final Drawable selectedIcon;
    final Typeface normalTypeface;
    final Typeface selectedTypeface;
    final int normalTextSize;
    final int selectedTextSize;
    final float selectedIconScale;

    a(c builder) {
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
