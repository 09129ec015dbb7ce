package app.coroutine;

import b8.j_2;

import k8.m_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import app.britenix.flow.d_2;

public final class SuspendLambdaHolder {

    /**
     * It exposes the shared wrapper typed as a three-argument function taking collector, value and
     * continuation.
     */
    public static final Function3<d_2<Object>, Object, Continuation<? super j_2>, Object> suspendLambda;

    static {
        SuspendFunctionWrapper suspendFunctionWrapper = SuspendFunctionWrapper.instance;
        m_2.a(suspendFunctionWrapper, 3);
        suspendLambda = suspendFunctionWrapper;
    }
}
