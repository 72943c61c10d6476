/*
 * Serves two unrelated content callbacks through one class. The constructor used fixes the
 * selector, and the Object-typed fields hold whichever argument set that selector needs. Selector
 * 0 hands its values to ContractExpandableItemKt.e with the scope cast to
 * androidx.compose.animation.n. Selector 1 hands them to OffertSubCategoryKt.j with the scope cast
 * to androidx.compose.foundation.layout.p_2. invoke casts the fields back, so reading them under
 * the other selector's layout throws ClassCastException.
 */
package pl.welnolia.mtauron.features.main.payment.components;

import U6.d_2;

import androidx.compose.animation.n;
import androidx.compose.foundation.layout.p_2;
import androidx.compose.runtime.l_2;

import app.dispatch.P_2;

import j7.a_2;
import j7.c_2;
import j7.e_2;
import j7.f_2;

import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components.OffertSubCategoryKt;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersColorType;

public final class ContractExpandableLambda implements f_2 {
    public final int selector;
    /**
     * Declared Object so one field can hold a v7.b_2 for selector 0 and a String for selector 1.
     * $subtitle, $colorType and $label follow the same pattern.
     */
    public final Object $title;
    public final Object $subtitle;
    public final Object $colorType;
    /**
     * The only field with a narrower type. It receives an e_2 in one constructor and an a_2 in the
     * other, so both must be assignable to d_2, and invoke casts it back per selector.
     */
    public final d_2 $action;
    public final boolean $enabled;
    public final Object $label;

    public ContractExpandableLambda(v7.b_2 title, c_2 subtitle, c_2 colorType, e_2 action, boolean enabled, f_2 label) {
        this.selector = 0;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$colorType = colorType;
        this.$action = action;
        this.$enabled = enabled;
        this.$label = label;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Object result;
        f_2 $label;
        boolean $enabled;
        e_2 $action;
        c_2 $colorType;
        c_2 $subtitle;
        v7.b_2 $title;
        n $this$AnimatedVisibility;
        l_2 $composer;
        int $changed;
        switch (this.selector) {
            case 0:
                $title = (v7.b_2) this.$title;
                $subtitle = (c_2) this.$subtitle;
                $colorType = (c_2) this.$colorType;
                $action = (e_2) this.$action;
                $enabled = this.$enabled;
                $label = (f_2) this.$label;
                $this$AnimatedVisibility = (n) scope;
                $composer = (l_2) composer;
                $changed = (Integer) changed;
                result = ContractExpandableItemKt.e($title, $subtitle, $colorType, $action, $enabled, $label, $this$AnimatedVisibility, $composer, $changed);
                break;
            // Selector 1 skips the locals and casts each field inline. $enabled comes first in j's
            // argument list, unlike in e, where it sits fifth.
            default:
                result = OffertSubCategoryKt.j(this.$enabled, (String) this.$title, (P_2) this.$subtitle, (ManageOnlineOffersColorType) this.$colorType, (a_2) this.$action, (String) this.$label, (p_2) scope, (l_2) composer, (Integer) changed);
                break;
        }
        return result;
    }

    /**
     * Sets selector 1, so the String title, P_2 subtitle and ManageOnlineOffersColorType stored
     * here are cast back to those types in the default branch.
     */
    public ContractExpandableLambda(boolean enabled, String title, P_2 subtitle, ManageOnlineOffersColorType colorType, a_2 action, String label) {
        this.selector = 1;
        this.$enabled = enabled;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$colorType = colorType;
        this.$action = action;
        this.$label = label;
    }
}
