// Stand-in for ButterKnife's Unbinder (butterknife), written from this app's callers.
package butterknife;

/** Returned by ButterKnife.bind; bindings that keep nothing need not override unbind. */
public interface Unbinder {
    Unbinder EMPTY = new Unbinder() {
    };

    /**
     * A no-op default here; ButterKnife's unbind is abstract.
     */
    default void unbind() {
    }
}
