/*
 * Holds the captured arguments of one of two composable calls so they can be replayed later from
 * the two-argument invoke, which takes a composer and an Integer and forwards everything to the
 * chosen function. Each constructor fixes kind: the first (kind 0) feeds
 * WelnoliaAppBarEntry$lambda$0, and the second (kind 1) feeds
 * LeftSideMenuItemKt.leftSideMenuItemContent$lambda$0. Both shapes share the same fields, so the
 * field names only fit kind 0.
 */
package pl.welnolia.mtauron.coreUi;

import androidx.compose.foundation.layout.d0;
import androidx.compose.runtime.l_2;

import functions.ActionFactory;
import functions.ResourceSupplier;

import org.jetbrains.compose.resources.c_2;

import pl.welnolia.mtauron.features.leftSideMenu.LeftSideMenuItemKt;

public final class ComposeSlotLambda implements ActionFactory {
    public final int kind;
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    public final ResourceSupplier onClick;
    public final Object modifier;
    public final Object leadingIcon;
    public final Object trailingIcon;
    public final int changed;
    public final int changedDefault;

    public ComposeSlotLambda(String title, boolean enabled, boolean visible, ResourceSupplier onClick, d0 modifier, ResourceSupplier leadingIcon, ResourceSupplier trailingIcon, int changed, int changedDefault) {
        this.kind = 0;
        this.title = title;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object composer, Object changedArg) {
        switch (this.kind) {
            case 0:
                return WelnoliaAppBarKt.WelnoliaAppBarEntry$lambda$0(this.title, this.enabled, this.visible, this.onClick, (d0) this.modifier, (ResourceSupplier) this.leadingIcon, (ResourceSupplier) this.trailingIcon, this.changed, this.changedDefault, (l_2) composer, ((Integer) changedArg).intValue());
            default:
                // In kind 1, leadingIcon holds the Integer icon, trailingIcon holds the c_2 label
                // and modifier holds the subtitle String, and these casts undo that reuse. If the
                // second argument is not an Integer, a ClassCastException is thrown; if it is
                // null, unboxing throws a NullPointerException.
                return LeftSideMenuItemKt.leftSideMenuItemContent$lambda$0(this.enabled, (Integer) this.leadingIcon, (c_2) this.trailingIcon, this.title, (String) this.modifier, this.visible, this.onClick, this.changed, this.changedDefault, (l_2) composer, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Parameters are stored positionally into fields named for kind 0, so a new argument must be
     * added to both constructors and both invoke branches together.
     */
    public ComposeSlotLambda(boolean enabled, Integer iconRes, c_2 label, String title, String subtitle, boolean visible, ResourceSupplier onClick, int changed, int changedDefault) {
        this.kind = 1;
        this.enabled = enabled;
        this.leadingIcon = iconRes;
        this.trailingIcon = label;
        this.title = title;
        this.modifier = subtitle;
        this.visible = visible;
        this.onClick = onClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }
}
