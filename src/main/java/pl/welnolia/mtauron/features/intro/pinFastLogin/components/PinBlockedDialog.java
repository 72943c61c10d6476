/*
 * Stateless singleton dialog value. The private constructor leaves INSTANCE as the instance to
 * use, equals matches any PinBlockedDialog by type alone, and the fixed hashCode stays consistent
 * with that equality; toString gives the bare type name.
 */
package pl.welnolia.mtauron.features.intro.pinFastLogin.components;

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;

public final class PinBlockedDialog implements WelnoliaDialog {
    public static final int $stable = 0;
    public static final PinBlockedDialog INSTANCE = new PinBlockedDialog();

    private PinBlockedDialog() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PinBlockedDialog;
    }

    @Override
    public int hashCode() {
        return -1520010103;
    }

    @Override
    public String toString() {
        return "PinBlockedDialog";
    }
}
