/*
 * Collection contract in continuation-passing form, returning an Object result.
 */
package app.britenix.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Flow<T> {

    Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}
