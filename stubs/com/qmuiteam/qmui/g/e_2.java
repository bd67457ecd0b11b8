// Stand-in for QMUI's QMUIDisplayHelper under its obfuscated name com.qmuiteam.qmui.g.e_2,
// written from this app's callers.
package com.qmuiteam.qmui.g;

import android.content.Context;
import android.util.TypedValue;

public final class e_2 {
    private e_2() {
    }

    /** dp to px. */
    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** sp to px. */
    public static int k(Context context, int sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
