/*
 * Supplies one of two AgreementsParameters serializers as a ResourceSupplier: kind 0 yields
 * agreementsSerializer and any other kind yields typeSerializer. Nothing is cached here, so each
 * invoke calls the factory method again.
 */
package pl.welnolia.mtauron.features.intro.agreements;

import functions.ResourceSupplier;

public final class AgreementsParametersLambda implements ResourceSupplier {
    // Selects which body invoke() runs
    public final int kind;

    public AgreementsParametersLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AgreementsParameters.agreementsSerializer();
            default:
                return AgreementsParameters.typeSerializer();
        }
    }
}
