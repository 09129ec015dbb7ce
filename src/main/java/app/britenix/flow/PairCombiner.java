/*
 * Singleton two-argument Kotlin lambda that returns a boxed Boolean telling whether both arguments
 * are equal, using Intrinsics.areEqual so null equals null.
 */
package app.britenix.flow;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class PairCombiner extends Lambda implements Function2 {
    public static final PairCombiner INSTANCE = new PairCombiner();

    public PairCombiner() {
        super(2);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
