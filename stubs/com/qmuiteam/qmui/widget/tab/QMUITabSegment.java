// Stand-in for QMUI's QMUITabSegment (com.qmuiteam.qmui.widget.tab), written from this app's callers.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs (icon above text). Linked to a ViewPager, a tab click switches the page and a
 * page change selects the tab; the selected tab shows its selected icon, typeface and colour.
 */
public class QMUITabSegment extends LinearLayout {
    /**
     * The tab text colours are fixed here, whereas QMUI takes each tab's normal and selected
     * colours from its builder or the theme.
     */
    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int SELECTED_COLOR = 0xFF333333;

    private final List<QMUITab> tabs = new ArrayList<>();
    private ViewPager pager;
    private int selected = -1;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public QMUITabBuilder tabBuilder() {
        return new QMUITabBuilder();
    }

    /** Shown after {@link #notifyDataChanged()}. */
    public QMUITabSegment addTab(QMUITab tab) {
        tabs.add(tab);
        return this;
    }

    /** Rebuilds the tab views. */
    public void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(tabs.get(i).text);
            int index = i;
            view.setOnClickListener(v -> selectTab(index));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        int current = pager != null ? pager.getCurrentItem() : Math.max(selected, 0);
        selected = -1;
        if (current < tabs.size()) {
            selectTab(current);
        }
    }

    /** Adapter titles are not used here. */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        if (pager.getCurrentItem() < getChildCount()) {
            selectTab(pager.getCurrentItem());
        }
    }

    private void selectTab(int index) {
        if (pager != null && pager.getCurrentItem() != index) {
            pager.setCurrentItem(index, false);
        }
        if (index == selected) {
            return;
        }
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            show((TextView) getChildAt(i), tabs.get(i), i == index);
        }
    }

    private void show(TextView view, QMUITab tab, boolean isSelected) {
        view.setSelected(isSelected);
        view.setTextColor(isSelected ? SELECTED_COLOR : NORMAL_COLOR);
        Typeface typeface = isSelected ? tab.selectedTypeface : tab.normalTypeface;
        view.setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
        int textSize = isSelected ? tab.selectedTextSize : tab.normalTextSize;
        if (textSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        Drawable icon = isSelected ? tab.selectedIcon : tab.normalIcon;
        if (icon != null) {
            int size = (int) (QMUIDisplayHelper.dp2px(getContext(), 24) * (isSelected ? tab.selectedIconScale : 1f));
            icon.setBounds(0, 0, size, size);
        }
        view.setCompoundDrawables(null, icon, null, null);
    }
}
