package app.coroutine;

import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

// Folds over the emitting context, counting elements that match the collector's context; Integer.MIN_VALUE marks a mismatch.
public final class ContextChecker extends Lambda implements Function2 {

    public final SafeCollector<?> owner;

    public ContextChecker(SafeCollector<?> safeCollector) {
        super(2);
        this.owner = safeCollector;
    }

    @Override
    public final Object invoke(Object count, Object item) {
        int intValue = ((Number) count).intValue();
        CoroutineContext.Element element = (CoroutineContext.Element) item;
        CoroutineContext.Key key = element.getKey();
        CoroutineContext.Element collectorElement = this.owner.collectContext.get(key);
        // For every other key, the element must be the very instance the collector holds, compared
        // by identity. Any difference yields Integer.MIN_VALUE.
        if (key != Job.Key) {
            return element != collectorElement ? Integer.MIN_VALUE : intValue + 1;
        }
        Job expected = (Job) collectorElement;
        Job current = (Job) element;
        // Climb the parent chain until the collector's own element or a non-child node is reached.
        while (true) {
            if (current != null) {
                // An element not of type ScopeCoroutine ends the climb, and so does a missing parent handle.
                if (current == expected || !(current instanceof ScopeCoroutine)) {
                    break;
                }
                ChildHandle handle = ((ScopeCoroutine) current).getParentHandle$kotlinx_coroutines_core();
                current = handle == null ? null : handle.getParent();
            } else {
                current = null;
                break;
            }
        }
        if (current == expected) {
            // When the collector has no element for this key, the chain must end at null, and the
            // count is not incremented.
            return expected != null ? intValue + 1 : intValue;
        }
        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + current + ", expected child of " + expected + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
    }
}
