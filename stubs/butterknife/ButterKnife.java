// Stand-in for ButterKnife (butterknife), written from this app's callers.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Binds a target through its generated X_ViewBinding class, found by reflection. */
public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /**
     * Looks for {@code <Class>_ViewBinding} of the target's class, then of its superclasses,
     * and runs its (target, View) constructor. Returns {@link Unbinder#EMPTY} when there is none.
     */
    public static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            Class<?> binding;
            try {
                binding = Class.forName(name + "_ViewBinding", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Constructor<?> ctor = binding.getConstructor(cls, View.class);
                return (Unbinder) ctor.newInstance(target, source);
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException e) {
                throw new RuntimeException("Unable to create binding " + binding.getName(), e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                // An Error thrown by the binding is wrapped here; ButterKnife rethrows it
                // unchanged.
                throw new RuntimeException("Unable to create binding " + binding.getName(), cause);
            }
        }
        return Unbinder.EMPTY;
    }
}
