// Stands for the holder Firebase hands out for a wrapped provider (not served here).
package app.holder;

import app.provider.ValueProvider;

public final class ProviderHolder {

    public final ValueProvider provider;

    public ProviderHolder(ValueProvider provider) {
        this.provider = provider;
    }
}
