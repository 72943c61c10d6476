/*
 * Defines one stateless dialog value for the e-invoice change error, shared through INSTANCE; the
 * private constructor keeps other copies from being made outside the class.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice;

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;

public final class ChangeEInvoiceErrorDialog implements WelnoliaDialog {
    public static final int $stable = 0;
    public static final ChangeEInvoiceErrorDialog INSTANCE = new ChangeEInvoiceErrorDialog();

    private ChangeEInvoiceErrorDialog() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any instance of this class counts as equal, because the type holds no state.
        if (other instanceof ChangeEInvoiceErrorDialog) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A fixed value keeps hashCode consistent with equals, which treats every instance of the
        // class as equal.
        return 1535925866;
    }

    @Override
    public String toString() {
        return "ChangeEInvoiceErrorDialog";
    }
}
