// Stand-in for QMUI's QMUIKeyboardHelper under its obfuscated name com.qmuiteam.qmui.g.g_2,
// written from this app's callers.
package com.qmuiteam.qmui.g;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class g_2 {
    private g_2() {
    }

    /** Hides the soft keyboard shown for the edit text; true when it was shown. */
    public static boolean a(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
