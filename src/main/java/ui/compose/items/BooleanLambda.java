/*
 * Composable content lambda that passes its stored flag, with the composer and change mask, to one
 * of two icon builders chosen by kind.
 */
package ui.compose.items;

import androidx.compose.runtime.Composer;

import callbacks.ActionFactory;

import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputFieldPasswordKt;
import pl.welnolia.mtauron.coreUi.menuItem.WelnoliaMenuItemNavigationKt;

public final class BooleanLambda implements ActionFactory {
    public final boolean checked;
    public final int kind ;

    public BooleanLambda(int kind, boolean b) {
        this.kind = kind;
        this.checked = b;
    }

    @Override
    public final Object invoke(Object o, Object compiler1 ) {
        // Kind 0 renders the menu-item icon, and every other kind renders the password visibility
        // icon.
        switch (this.kind){
            case 0: return WelnoliaMenuItemNavigationKt.WelnoliaMenuItemIconContent(this.checked, (Composer) o, (Integer) compiler1);
            default: return WelnoliaInputFieldPasswordKt.visibilityIconContent(this.checked, (Composer) o, (Integer) compiler1);
        }

    }
}
