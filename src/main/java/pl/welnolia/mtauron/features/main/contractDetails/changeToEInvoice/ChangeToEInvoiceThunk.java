/*
 * Defers one of three actions until invoke, with the selector choosing the action and the payload
 * as its only input. Selector 0 builds view-model parameters from a screen, 1 closes through a
 * navigator, and any other value runs the confirm click on a Function0.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice;

import kotlin.jvm.functions.Function0;

public final class ChangeToEInvoiceThunk implements Function0 {
    public final int selector;
    public final Object payload;

    public ChangeToEInvoiceThunk(int i, Object obj) {
        this.selector = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        return switch (this.selector) {
            case 0 -> ChangeToEInvoiceScreen.createViewModelParameters((ChangeToEInvoiceScreen) this.payload);
            case 1 -> ChangeToEInvoiceScreenKt.closeWithResult((cafe.adriel.voyager.navigator.b_2) this.payload);
            default -> ChangeToEInvoiceScreenKt.onConfirmClick((Function0) this.payload);
        };
    }
}
