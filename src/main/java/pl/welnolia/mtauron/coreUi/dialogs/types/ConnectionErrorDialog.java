/*
 * Singleton dialog marker for a connection error: every instance is equal, so callers can compare
 * against INSTANCE, and hashCode and toString return fixed values that match this type-only
 * equality.
 */
package pl.welnolia.mtauron.coreUi.dialogs.types;

public final class ConnectionErrorDialog implements WelnoliaDialog {
    public static final int $stable = 0;
    public static final ConnectionErrorDialog INSTANCE = new ConnectionErrorDialog();

    private ConnectionErrorDialog() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionErrorDialog)) {
            return false;
        }

        // The class has no fields, so being the same type is enough for equality.
        return true;
    }

    @Override
    public int hashCode() {
        return 25472842;
    }

    @Override
    public String toString() {
        return "ConnectionErrorDialog";
    }
}
