// Stand-in for ButterKnife's DebouncingOnClickListener under its obfuscated name butterknife.b.b,
// written from this app's callers.
package butterknife.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Debounced click listener whose handler is {@link #a(View)}. */
public abstract class b extends DebouncingOnClickListener {
    @Override
    public final void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
