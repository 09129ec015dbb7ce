/*
 * Continuation whose context is the empty coroutine context and whose resumeWith drops every
 * result. One shared object is exposed through the static field instance.
 */
package app.coroutine;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {

    public static final EmptyContinuation instance = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    // Results are ignored.
    @Override
    public final void resumeWith(Object result) {
    }
}
