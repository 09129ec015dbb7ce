/*
 * Exposes the shared SuspendFunctionWrapper as a typed three-argument function that calls a
 * collector's emit with a value and a continuation.
 */
package app.coroutine;

import kotlin.Unit;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import app.britenix.flow.FlowCollector;

public final class SuspendLambdaHolder {

    public static final Function3<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> suspendLambda;

    static {
        SuspendFunctionWrapper suspendFunctionWrapper = SuspendFunctionWrapper.instance;
        // Checks during class initialization that the wrapper is a function of arity 3, so a
        // mismatch throws here rather than later.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(suspendFunctionWrapper, 3);
        suspendLambda = suspendFunctionWrapper;
    }
}
