/*
 * Supplies the CallHelpParameters visibility serializer on demand with no state; every invoke
 * calls the factory method again.
 */
package pl.welnolia.mtauron.features.fab.call;

import functions.ResourceSupplier;

public final class CallHelpParametersLambda implements ResourceSupplier {
    @Override
    public final Object invoke() {
        return CallHelpParameters.visibilitySerializer();
    }
}
