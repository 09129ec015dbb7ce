// Stands for the provider wrapper of Firebase's component runtime (not served here): the wrapped provider is
// asked once and its answer kept.
package app.provider;

public final class Providers {

    public static ValueProvider wrap(final ValueProvider provider) {
        return new ValueProvider() {
            Object value;

            @Override
            public synchronized Object get() {
                if (value == null) {
                    value = provider.get();
                }
                return value;
            }
        };
    }
}
