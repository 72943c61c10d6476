/*
 * One-argument dispatcher by kind. Kinds 0 and 1 pass an orbit syntax value to the MainViewModel
 * update-available and reset-update handlers. Kind 2 passes an Integer to the side-menu item's
 * negateInt helper, and any higher kind passes it to the side menu's own helper.
 */
package pl.welnolia.mtauron.features.leftSideMenu;

public final class LeftSideMenuCallbackFunction implements j7.c_2 {
    public final int kind;

    public LeftSideMenuCallbackFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return MainViewModel$handleUpdateAvailable$1.handleUpdateAvailable$lambda$3((org.orbitmvi.orbit.syntax.c_2) value);
            case 1:
                return MainViewModel$resetUpdateState$1.resetUpdateState$lambda$1((org.orbitmvi.orbit.syntax.c_2) value);
            case 2:
                return LeftSideMenuItemKt.negateInt$lambda$0((Integer) value);
            default:
                return LeftSideMenuKt.negateInt$lambda$1((Integer) value);
        }
    }
}
