/*
 * Composable content lambda that passes a checked state, an enabled flag and a value callback,
 * with the composer and change mask, to either a menu switch or a checkbox body depending on kind.
 */
package ui.compose.items;

import androidx.compose.runtime.Composer;

import callbacks.ActionFactory;
import callbacks.ValueCallback;

import pl.welnolia.mtauron.coreUi.WelnoliaCheckboxKt;
import pl.welnolia.mtauron.coreUi.menuItem.WelnoliaMenuItemSwitchKt;

public final class SwitchLambda implements ActionFactory {
    public final int kind ;
    public final boolean checked;
    public final boolean enabled;
    public final ValueCallback itemState;

    public SwitchLambda(boolean checked, boolean enabled, ValueCallback itemState, int kind) {
        this.checked = checked;
        this.enabled = enabled;
        this.itemState = itemState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object parm1, Object parm2) {
        final Composer $composer = (Composer)parm1;
        // Both branches need the mask, so it is unboxed once before the switch, and a null or
        // non-Integer parm2 fails for either kind.
        final int $changed = (Integer)parm2;
        switch (this.kind){
            case 0: return WelnoliaMenuItemSwitchKt.renderWelnoliaSwitch(this.checked, this.enabled, this.itemState,$composer,$changed);
            default: return WelnoliaCheckboxKt.checkboxInnerContent(this.checked, this.enabled, this.itemState, $composer, $changed);
        }

    }
}
