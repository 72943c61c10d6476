/*
 * Wraps ManageOnlineAndOffersScreenKt.categoryKey as a one-argument Kotlin function, so it can be
 * passed where a Function1 is expected.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts;

import kotlin.jvm.functions.Function1;

import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersCategory;

public final class CategoryFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a
        // ManageOnlineOffersCategory.
        return ManageOnlineAndOffersScreenKt.categoryKey((ManageOnlineOffersCategory) obj);
    }
}
