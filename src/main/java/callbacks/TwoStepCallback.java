/*
 * A callback with two hooks that take and return nothing; the interface itself fixes no call
 * order.
 */
package callbacks;

public interface TwoStepCallback<S> {
    void onFirst();
    void onSecond();
}
