/*
 * Turns one two-argument callback into one of three calls, chosen by the kind set at construction.
 * Kinds 0 and 1 pass a syntax object and an Async result to the agreements and change-request
 * handlers. Any other kind draws the loading composable with a Composer and an unboxed int.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class ChangeToEInvoiceBiHandler implements Function2 {
    public final int kind;

    public ChangeToEInvoiceBiHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.kind) {
            case 0 -> ChangeToEInvoiceViewModel$getAgreements$1.withAgreementsRequest((c_2) obj, (Async) obj2);
            case 1 -> ChangeToEInvoiceViewModel$onSaveChanges$1.withChangeRequest((c_2) obj, (Async) obj2);
            default -> ComposableSingletons$ChangeToEInvoiceScreenKt.renderLoading((Composer) obj, ((Integer) obj2).intValue());
        };
    }
}
