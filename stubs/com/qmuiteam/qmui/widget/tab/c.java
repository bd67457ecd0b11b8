// Stand-in for QMUI's QMUITabBuilder under its obfuscated name com.qmuiteam.qmui.widget.tab.c,
// written from this app's callers.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** Builds tabs; its settings carry over from one built tab to the next. */
public class c {
    CharSequence text;
    Drawable normalIcon;
    Drawable selectedIcon;
    Typeface normalTypeface;
    Typeface selectedTypeface;
    int normalTextSize;
    int selectedTextSize;
    float selectedIconScale = 1f;

    /** setTypeface(normal, selected); null keeps the default. */
    public c j(Typeface normal, Typeface selected) {
        normalTypeface = normal;
        selectedTypeface = selected;
        return this;
    }

    /** setSelectedIconScale. */
    public c g(float scale) {
        selectedIconScale = scale;
        return this;
    }

    /** setTextSize(normal, selected) in px. */
    public c i(int normal, int selected) {
        normalTextSize = normal;
        selectedTextSize = selected;
        return this;
    }

    /** setDynamicChangeIconColor: this stand-in never tints icons, so false is the only mode. */
    public c b(boolean dynamicChangeIconColor) {
        return this;
    }

    /** setNormalDrawable. */
    public c e(Drawable drawable) {
        normalIcon = drawable;
        return this;
    }

    /** setSelectedDrawable. */
    public c f(Drawable drawable) {
        selectedIcon = drawable;
        return this;
    }

    /** setText. */
    public c h(String text) {
        this.text = text;
        return this;
    }

    /** A style flag (skin tint); it has no effect in this stand-in. */
    public c k(boolean flag) {
        return this;
    }

    /** build. */
    public a a(Context context) {
        return new a(this);
    }
}
