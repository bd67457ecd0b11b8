// Stand-in for QMUI's QMUIDisplayHelper under its obfuscated name f.h.a.o.e_2, written from this app's callers.
package f.h.a.o;

import android.content.Context;

public final class e_2 {
    private e_2() {
    }

    /** dp to px. */
    public static int a(Context context, int dp) {
        return com.qmuiteam.qmui.g.e_2.a(context, dp);
    }
}
