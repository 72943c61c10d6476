/*
 * Adapts a GoogleServiceProvider into a no-argument Function0. Its invoke calls one of two static
 * provider actions, selected by the index fixed in the constructor.
 */
package pl.welnolia.mtauron.core.providers;

import kotlin.jvm.functions.Function0;

public final class GoogleServiceProviderInvoker implements Function0 {
    public final GoogleServiceProvider provider;

    public final int index;

    public GoogleServiceProviderInvoker(GoogleServiceProvider provider, int index) {
        this.index = index;
        this.provider = provider;
    }

    // Dispatches to one of the provider's callbacks, chosen by index.
    @Override
    public final Object invoke() {
        int index = this.index;
        GoogleServiceProvider provider = this.provider;
        // Only index 0 selects runPrimaryAction; 1, -1, or any other value falls through to
        // runSecondaryAction.
        switch (index) {
            case 0:
                return GoogleServiceProvider.runPrimaryAction(provider);
            default:
                return GoogleServiceProvider.runSecondaryAction(provider);
        }
    }
}
