/*
 * A callback with one method that takes and returns nothing.
 */
package callbacks;

public interface Action<S> {
    void invoke();
}
