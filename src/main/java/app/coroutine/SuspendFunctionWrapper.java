package app.coroutine;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import app.britenix.flow.FlowCollector;

// Forwards (collector, value, continuation) to the collector's suspend call.
public final class SuspendFunctionWrapper extends FunctionReferenceImpl implements Function3 {

    public static final SuspendFunctionWrapper instance = new SuspendFunctionWrapper();

    public SuspendFunctionWrapper() {
        super(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        // The casts are unchecked, so a collector that is not a FlowCollector throws ClassCastException. The
        // collector's result is returned unchanged.
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
