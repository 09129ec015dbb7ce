/*
 * Wraps a Kotlin two-argument function as a Flow by extending kotlinx AbstractFlow. Collecting it
 * hands the collector and continuation straight to the stored block, and the block's return value,
 * including any suspension marker, becomes the collection result.
 */
package app.britenix.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.AbstractFlow;

public final class BuiltFlow<T> extends AbstractFlow<T> {
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public BuiltFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        // The raw unchecked cast narrows the wildcard function type to the field's exact type
        // without converting anything.
        this.block = (Function2)block;
    }

    // Runs the block with the collector as its receiver.
    @Override
    public final Object collectSafely(kotlinx.coroutines.flow.FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return ((Function2) this.block).invoke(collector, continuation);
    }
}
