/*
 * Stateless singleton value naming the hard-logout dialog. Instances compare by type, so any
 * HardLogoutDialog equals any other, and all of them share one fixed hash code.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication;

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;

public final class HardLogoutDialog implements WelnoliaDialog {
    public static final int $stable = 0;
    public static final HardLogoutDialog INSTANCE = new HardLogoutDialog();

    private HardLogoutDialog() {
    }

    public String toString() {
        return "HardLogoutDialog";
    }

    public int hashCode() {
        return 1460919752;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HardLogoutDialog)) {
            return false;
        }
        return true;
    }
}
