/*
 * Singleton WelnoliaDialog marker for a blocked account, carrying no data.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.components;

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;

public final class AccountBlockedDialog implements WelnoliaDialog {
    public static final int $stable = 0;
    public static final AccountBlockedDialog INSTANCE = new AccountBlockedDialog();

    /**
     * The private constructor keeps INSTANCE as the only instance created here.
     */
    private AccountBlockedDialog() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AccountBlockedDialog;
    }

    @Override
    public int hashCode() {
        // A fixed value, so every instance hashes alike; this matches equals, which accepts any
        // AccountBlockedDialog.
        return 1184098635;
    }

    @Override
    public String toString() {
        return "AccountBlockedDialog";
    }
}
