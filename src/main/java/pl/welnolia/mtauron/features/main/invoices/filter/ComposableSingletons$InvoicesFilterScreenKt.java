/*
 * Keeps the filter screen's app-bar composable as a static singleton, created at class load under
 * the key -2015845579. The stored object wraps an InvoicesFilterScreenLambda, which forwards to
 * appBarContent and then to the private body. That body renders WelnoliaAppBar titled with
 * filterTitle, with true as its second argument, and calls Q on the composer when the N check
 * fails.
 */
package pl.welnolia.mtauron.features.main.invoices.filter;

import common.UnitValue;

import app.resources.StringResources4;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import functions.ActionFactory;

import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$InvoicesFilterScreenKt {
    public static final ComposableSingletons$InvoicesFilterScreenKt INSTANCE = new ComposableSingletons$InvoicesFilterScreenKt();

    private static ActionFactory _lambda$_2015845579;

    static {
        InvoicesFilterScreenLambda lambda = new InvoicesFilterScreenLambda();
        _lambda$_2015845579 = new androidx.compose.runtime.internal.a_2(-2015845579, lambda, false);
    }

    public static UnitValue appBarContent(l_2 composer, int changed) {
        return lambda__2015845579$lambda$0(composer, changed);
    }

    private static final UnitValue lambda__2015845579$lambda$0(l_2 composer, int changed) {
        // Only low bits equal to 2 make this false; for example, changed 6 also gives false,
        // because 6 & 3 is 2.
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        r_2 composerImpl = (r_2) composer;
        // Draws the app bar unless the composer lets this group be skipped
        if (composerImpl.N(flags, parametersChanged)) {
            WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i((z_2) StringResources4.filterTitle.getValue(), composerImpl), true, false,
                    null, null, null, null, composerImpl, 48, 124);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }

    public final ActionFactory getLambda$_2015845579$composeApp_googleProdRelease() {
        return _lambda$_2015845579;
    }
}
