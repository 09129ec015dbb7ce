/*
 * Receiver of emitted values, in continuation-passing form for suspension.
 */
package app.britenix.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlowCollector<T> {
    Object emit(T value, Continuation<? super Unit> continuation);
}
