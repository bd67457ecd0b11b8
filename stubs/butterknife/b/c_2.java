// Stand-in for ButterKnife's Utils under its obfuscated name butterknife.b.c_2, written from this app's callers.
package butterknife.b;

import android.view.View;

import butterknife.internal.Utils;

public final class c_2 {
    private c_2() {
    }

    /** findRequiredViewAsType. */
    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
