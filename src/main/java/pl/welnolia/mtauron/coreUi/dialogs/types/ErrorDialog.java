/*
 * Singleton marker for a generic error dialog, built like ConnectionErrorDialog: private
 * constructor, shared INSTANCE, equality by type only, and a fixed hash and name.
 */
package pl.welnolia.mtauron.coreUi.dialogs.types;

public final class ErrorDialog implements WelnoliaDialog {
    public static final int $stable = 0;
    public static final ErrorDialog INSTANCE = new ErrorDialog();

    private ErrorDialog() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorDialog)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The fixed value stays consistent with equals, which treats every ErrorDialog as equal.
        return -2109932792;
    }

    @Override
    public String toString() {
        return "ErrorDialog";
    }
}
