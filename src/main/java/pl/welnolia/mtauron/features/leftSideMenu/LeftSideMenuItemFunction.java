/*
 * Captures the data for one side-menu row or offer card and renders it when invoked with a scope,
 * a composer and a changed value. Each constructor fixes kind: the first stores an a_2 click
 * action with a resource description and sets 0, and the second stores a c_2 callback with Q0_2
 * state and sets 1. content and resource are shared slots whose real types depend on kind, and
 * invoke casts them back to match.
 */
package pl.welnolia.mtauron.features.leftSideMenu;

import U6.d_2;

import androidx.compose.animation.n;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.l_2;

import j7.f_2;

import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components.OffertMainCategoryNotHighlightedKt;

public final class LeftSideMenuItemFunction implements f_2 {
    public final int kind;
    public final d_2 content;
    public final Object resource;
    public final boolean highlighted;
    public final String title;
    public final String description;

    public LeftSideMenuItemFunction(j7.a_2 onClick, org.jetbrains.compose.resources.c_2 resourceDescription, boolean highlighted, String title, String description) {
        this.kind = 0;
        this.content = onClick;
        this.resource = resourceDescription;
        this.highlighted = highlighted;
        this.title = title;
        this.description = description;
    }

    public LeftSideMenuItemFunction(j7.c_2 callback, boolean highlighted, String title, String description, Q0_2 state) {
        this.kind = 1;
        this.content = callback;
        this.highlighted = highlighted;
        this.title = title;
        this.description = description;
        this.resource = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // changed is unboxed in both branches, so a null there throws NullPointerException
                // before either renderer runs.
                return LeftSideMenuItemKt.itemRowContent$lambda$1$lambda$0((j7.a_2) this.content, (org.jetbrains.compose.resources.c_2) this.resource, this.highlighted, this.title, this.description, (n) scope, (l_2) composer, ((Integer) changed).intValue());
            default:
                // Scope is cast to t_2 here but to n for kind 0, so the caller must pass the scope
                // type that matches the constructor used.
                return OffertMainCategoryNotHighlightedKt.renderCardContent((j7.c_2) this.content, this.highlighted, this.title, this.description, (Q0_2) this.resource, (t_2) scope, (l_2) composer, ((Integer) changed).intValue());
        }
    }
}
