// Stand-in for ButterKnife's internal Utils (butterknife.internal), written from this app's callers.
package butterknife.internal;

import android.content.res.Resources;
import android.view.View;

/** View lookups used by the X_ViewBinding classes. */
public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + idName(source, id) + "' with ID " + id
                    + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View '" + idName(view, id) + "' with ID " + id + " for " + who
                    + " was of the wrong type: a " + view.getClass().getName() + ", not a " + cls.getName() + ".");
        }
        return cls.cast(view);
    }

    /**
     * Unlike ButterKnife, which lets the NotFoundException for an unknown id escape, this stub
     * falls back to the bare number.
     */
    private static String idName(View view, int id) {
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
