// Stand-in for QMUI's QMUIKeyboardHelper (com.qmuiteam.qmui.util), written from this app's callers.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class QMUIKeyboardHelper {
    private QMUIKeyboardHelper() {
    }

    /** Hides the soft keyboard shown for the edit text; true when it was shown. */
    public static boolean hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
