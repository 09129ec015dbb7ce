/*
 * A coroutine context element carrying a Throwable, identified by one static Key. Its fold, get,
 * minusKey and plus delegate to the library's default Element behavior.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Context element that carries a Throwable.
public final class ExceptionElement implements CoroutineContext.Element {

    public final Throwable cause;
    /**
     * Every instance reports this same key, so adding a second ExceptionElement to a context
     * replaces the first, and lookups by ExceptionElement.key find it.
     */
    public static final Key key = new Key();

    public static final class Key implements CoroutineContext.Key<ExceptionElement> {
    }

    public ExceptionElement(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> lookupKey) {
        // Returns this element when lookupKey equals key, otherwise null.
        return CoroutineContext.Element.DefaultImpls.get(this, lookupKey);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return key;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> removedKey) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, removedKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
