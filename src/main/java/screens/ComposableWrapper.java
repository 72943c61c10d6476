/*
 * A two-argument function object that re-runs one of two recompose functions with the arguments it
 * captured. The constructor used sets kind: 0 for the filter drop-down variant, 1 for the
 * menu-item switch variant. invoke casts its two arguments to l_2 and Integer and passes them
 * after the captured ones.
 */
package screens;

import androidx.compose.runtime.l_2;

import base.FunctionBase;

import functions.ActionFactory;
import functions.Function1;
import functions.ResourceSupplier;

import pl.welnolia.mtauron.coreUi.filter.dropdown.FilterDropDownSelectedKt;
import pl.welnolia.mtauron.coreUi.menuItem.WelnoliaMenuItemSwitchKt;

import ui.RegisterRequestBlock;

public final class ComposableWrapper implements ActionFactory {
    public final FunctionBase action;
    public final int changed;
    public final int changedMask;
    public final boolean enabled;
    public final String label;

    public final boolean checked;
    /**
     * Holds a String for kind 0 and a RegisterRequestBlock for kind 1, matching the casts in
     * invoke.
     */
    public final Comparable value;
    public final int kind;


    public ComposableWrapper(String str, String str2, boolean z, boolean z2, ResourceSupplier function0, int i, int i2) {

        // Kind 0 pairs the String value with a ResourceSupplier action.
        kind =0;
        this.label = str;
        this.value = str2;
        this.checked = z;
        this.enabled = z2;
        this.action = function0;
        this.changed = i;
        this.changedMask = i2;
    }


    public ComposableWrapper(String str, boolean z, boolean z2, RegisterRequestBlock qVar, Function1 function1, int i, int i2) {
        // Kind 1 pairs a RegisterRequestBlock value with a Function1 action.
        kind=1;
        this.label = str;
        this.checked = z;
        this.enabled = z2;
        this.value = qVar;
        this.action = function1;
        this.changed = i;
        this.changedMask = i2;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {

        switch (this.kind) {
            case 0:
                return FilterDropDownSelectedKt.recomposeFilterDropDownSelected(this.label, (String) this.value, this.checked, this.enabled, (ResourceSupplier) this.action, this.changed, this.changedMask, (l_2) composer, (Integer) composer2);
            // Any non-zero kind lands here, so this branch serves the kind 1 constructor.
            default:
                return WelnoliaMenuItemSwitchKt.recomposeWelnoliaMenuItemSwitch(this.label, this.checked, this.enabled, (RegisterRequestBlock) this.value, (Function1) this.action, this.changed, this.changedMask, (l_2) composer, (Integer) composer2);
        }
    }
}
