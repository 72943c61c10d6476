/*
 * Models one dialog kind as a stateless singleton. The constructor is private, INSTANCE is the
 * only instance created here, and equals checks only the type, so any two OrderPhoneErrorDialog
 * references compare equal.
 */
package pl.welnolia.mtauron.features.fab.orderPhone;

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;

public final class OrderPhoneErrorDialog implements WelnoliaDialog {
    public static final int $stable = 0;
    public static final OrderPhoneErrorDialog INSTANCE = new OrderPhoneErrorDialog();

    private OrderPhoneErrorDialog() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderPhoneErrorDialog)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed constant keeps hashCode consistent with the type-only equals.
        return 897778287;
    }

    @Override
    public String toString() {
        return "OrderPhoneErrorDialog";
    }
}
