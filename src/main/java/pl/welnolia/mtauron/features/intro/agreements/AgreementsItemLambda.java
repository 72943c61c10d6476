/*
 * Defers opening an agreement's PDF until invoke runs, capturing the navigator and the agreement.
 * Kind 0 uses AgreementsScreenKt.openAgreementPdf, and any other kind uses the
 * ChangeToEInvoiceScreenKt version, so one class serves both screens.
 */
package pl.welnolia.mtauron.features.intro.agreements;

import cafe.adriel.voyager.navigator.b_2;

import functions.ResourceSupplier;

import pl.welnolia.mtauron.features.intro.agreements.models.Agreement;
import pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice.ChangeToEInvoiceScreenKt;

public final class AgreementsItemLambda implements ResourceSupplier {
    public final Agreement agreement;
    // Selects which body invoke() runs
    public final int kind;
    public final b_2 navigator;

    /**
     * The int is stored as kind unchecked; only 0 is told apart from every other value.
     */
    public AgreementsItemLambda(b_2 navigator, Agreement agreement, int i) {
        this.kind = i;
        this.navigator = navigator;
        this.agreement = agreement;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AgreementsScreenKt.openAgreementPdf(this.navigator, this.agreement);
            default:
                return ChangeToEInvoiceScreenKt.openAgreementPdf(this.navigator, this.agreement);
        }
    }
}
