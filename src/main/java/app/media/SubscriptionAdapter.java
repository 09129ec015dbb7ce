/*
 * Wraps one untyped target used two ways. logEvent casts it to TaskQueue and enqueues a
 * BundleTask, while get casts it to ValueProvider and wraps it in a ProviderHolder. Calling the
 * method that does not match the target throws ClassCastException.
 */
package app.media;

import android.os.Bundle;

import app.holder.ProviderHolder;
import app.provider.Providers;
import app.provider.ValueProvider;
import app.tasks.BundleTask;
import app.tasks.TaskQueue;

public final class SubscriptionAdapter implements ValueProvider {
    // Holds either a TaskQueue or a ValueProvider, depending on which method is used.
    public final Object target;

    public final void logEvent(String origin, String name, Bundle params) {
        TaskQueue queue = (TaskQueue) target;
        queue.enqueue(new BundleTask(queue, origin, name, params, true));
    }

    public SubscriptionAdapter(Object adapter) {
        this.target = adapter;
    }

    @Override
    public final Object get() {
        return new ProviderHolder(Providers.wrap((ValueProvider) target));
    }
}
