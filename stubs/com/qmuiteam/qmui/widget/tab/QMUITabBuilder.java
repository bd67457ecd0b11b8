// Stand-in for QMUI's QMUITabBuilder (com.qmuiteam.qmui.widget.tab), written from this app's callers.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** Builds tabs; its settings carry over from one built tab to the next. */
public class QMUITabBuilder {
    CharSequence text;
    Drawable normalIcon;
    Drawable selectedIcon;
    Typeface normalTypeface;
    Typeface selectedTypeface;
    int normalTextSize;
    int selectedTextSize;
    float selectedIconScale = 1f;

    /** Null keeps the default. */
    public QMUITabBuilder setTypeface(Typeface normal, Typeface selected) {
        normalTypeface = normal;
        selectedTypeface = selected;
        return this;
    }

    public QMUITabBuilder setSelectedIconScale(float scale) {
        selectedIconScale = scale;
        return this;
    }

    /** Sizes in px. */
    public QMUITabBuilder setTextSize(int normal, int selected) {
        normalTextSize = normal;
        selectedTextSize = selected;
        return this;
    }

    /** This stand-in never tints icons, so false is the only mode. */
    public QMUITabBuilder setDynamicChangeIconColor(boolean dynamicChangeIconColor) {
        return this;
    }

    public QMUITabBuilder setNormalDrawable(Drawable drawable) {
        normalIcon = drawable;
        return this;
    }

    public QMUITabBuilder setSelectedDrawable(Drawable drawable) {
        selectedIcon = drawable;
        return this;
    }

    public QMUITabBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    /** No effect in this stand-in. */
    public QMUITabBuilder skinChangeWithTintColor(boolean flag) {
        return this;
    }

    public QMUITab build(Context context) {
        return new QMUITab(this);
    }
}
