/*
 * Wraps a GoogleServiceProvider as a StateListener, keeping the provider in a public final field.
 */
package pl.welnolia.mtauron.core.providers;

import listener.StateListener;

public final class GoogleServiceProviderRef implements StateListener {
    public final GoogleServiceProvider provider;

    public GoogleServiceProviderRef(GoogleServiceProvider provider) {
        this.provider = provider;
    }
}
