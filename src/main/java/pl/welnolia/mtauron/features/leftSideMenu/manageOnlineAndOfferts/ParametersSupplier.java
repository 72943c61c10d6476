/*
 * Zero-argument supplier that returns one of the two serializers from
 * ManageOnlineAndOffersParameters, picked by a fixed id.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts;

import kotlin.jvm.functions.Function0;

public final class ParametersSupplier implements Function0 {
    public final int lambdaId;

    public ParametersSupplier(int i) {
        this.lambdaId = i;
    }

    // Picks the supplied value by lambda id
    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ManageOnlineAndOffersParameters.typeSerializer();
            // Id 0 selects the type serializer, and every other id, not just 1, yields the
            // initial-data serializer.
            default:
                return ManageOnlineAndOffersParameters.initialDataSerializer();
        }
    }
}
