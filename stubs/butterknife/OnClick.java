// Stand-in for ButterKnife's OnClick (butterknife), written from this app's callers.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a click handler wired by its X_ViewBinding class; the ids may be left out. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnClick {
    /**
     * Defaults to no ids here; ButterKnife defaults to { View.NO_ID }.
     */
    int[] value() default {};
}
