/*
 * Stateless singleton value naming the newest-app-version dialog. Equality is by type, and every
 * instance reports the same fixed hash code, which keeps hashing consistent with that equality.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion.components;

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;

public final class NewestAppVersionDialog implements WelnoliaDialog {
    public static final int $stable = 0;
    public static final NewestAppVersionDialog INSTANCE = new NewestAppVersionDialog();

    private NewestAppVersionDialog() {
    }

    public String toString() {
        return "NewestAppVersionDialog";
    }

    public int hashCode() {
        return -751228911;
    }

    /**
     * The identity check is only a shortcut. Any other NewestAppVersionDialog also compares equal,
     * while null fails the instanceof test and returns false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewestAppVersionDialog)) {
            return false;
        }
        return true;
    }
}
