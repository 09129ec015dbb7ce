package app.coroutine;

import k8.g_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import app.britenix.flow.d_2;

// Forwards (collector, value, continuation) to the collector's suspend call.
public final class SuspendFunctionWrapper extends g_2 implements Function3 {

    public static final SuspendFunctionWrapper instance = new SuspendFunctionWrapper();

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        // The casts are unchecked, so a collector that is not a d_2 throws ClassCastException. The
        // collector's result is returned unchanged.
        return ((d_2) collector).a(value, (Continuation) continuation);
    }
}
