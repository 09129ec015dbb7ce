// Part of the Firebase Remote Config stand-in: the step of setDefaultsAsync that turns the stored
// defaults into a task without a result.
package handlers;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import configdata.ConfigContainer;

public final class DefaultsContinuation implements Continuation<ConfigContainer, Void> {
    public static final DefaultsContinuation INSTANCE = new DefaultsContinuation();

    @Override
    public Void then(Task<ConfigContainer> task) {
        return null;
    }
}
