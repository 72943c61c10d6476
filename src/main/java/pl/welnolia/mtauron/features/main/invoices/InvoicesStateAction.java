/*
 * Opens the help sheet when kind is 0 and closes it for any other kind. Both actions act on the
 * same d0 state captured at construction.
 */
package pl.welnolia.mtauron.features.main.invoices;

import androidx.compose.runtime.d0;

import functions.ResourceSupplier;

public final class InvoicesStateAction implements ResourceSupplier {
    public final int kind;
    public final d0 helpSheetVisible;

    public InvoicesStateAction(d0 helpSheetVisible, int kind) {
        this.kind = kind;
        this.helpSheetVisible = helpSheetVisible;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InvoicesScreenKt.openHelpSheet(this.helpSheetVisible);
            default:
                return InvoicesScreenKt.closeHelpSheet(this.helpSheetVisible);
        }
    }
}
