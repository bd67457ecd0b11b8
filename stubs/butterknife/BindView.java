// Stand-in for ButterKnife's BindView (butterknife), written from this app's callers.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field bound by its X_ViewBinding class; the id may be left out. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    /**
     * The id defaults to -1 here; ButterKnife requires it.
     */
    int value() default -1;
}
