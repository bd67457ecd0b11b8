// Stand-in for QMUI's QMUIKeyboardHelper under its obfuscated name f.h.a.o.g_2, written from this app's callers.
package f.h.a.o;

import android.widget.EditText;

public final class g_2 {
    private g_2() {
    }

    /** Hides the soft keyboard shown for the edit text. */
    public static boolean a(EditText editText) {
        return com.qmuiteam.qmui.g.g_2.a(editText);
    }
}
