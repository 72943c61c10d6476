/*
 * A singleton dialog marker: the private constructor keeps INSTANCE as the only object the class
 * creates, and equals, hashCode and toString return fixed results, so every instance compares and
 * prints by type alone.
 */
package pl.welnolia.mtauron.coreUi.dialogs;

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;

/**
 * Dialog displays after failed data change invocation
 */
public final class WelnoliaDataChangeFailureDialog implements WelnoliaDialog {
    public static final int $stable = 0;
    public static final WelnoliaDataChangeFailureDialog INSTANCE = new WelnoliaDataChangeFailureDialog();

    private WelnoliaDataChangeFailureDialog() {
    }

    /**
     * Equality depends only on type, so any WelnoliaDataChangeFailureDialog equals INSTANCE.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WelnoliaDataChangeFailureDialog)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which treats every instance as equal.
        return 2040384060;
    }

    @Override
    public String toString() {
        return "WelnoliaDataChangeFailureDialog";
    }
}
