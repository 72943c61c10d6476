/*
 * Holds a single shared composable callback for the filter screen's app bar, built once when the
 * class loads. The callback calls appBarContent, which draws a WelnoliaAppBar titled from the
 * paymentListFilterTitle string resource when the composer permits.
 */
package pl.welnolia.mtauron.features.main.paymentList.filter;

import stdlib.UnitValue;

import app.resources.StringResources4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import functions.ActionFactory;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.r_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$PaymentListFilterScreenKt {
    public static final ComposableSingletons$PaymentListFilterScreenKt INSTANCE = new ComposableSingletons$PaymentListFilterScreenKt();
    /**
     * Created once in the static block and returned unchanged by the getter, so every caller
     * shares the same instance.
     */
    private static ActionFactory lambda$757452983;

    static {
        PaymentListFilterAppBarLambda appBarLambda = new PaymentListFilterAppBarLambda();
        // Wraps appBarLambda in a_2 together with the numeric key it shares with the field name
        // and a false flag.
        lambda$757452983 = new androidx.compose.runtime.internal.a_2(757452983, appBarLambda, false);
    }

    public static UnitValue appBarContent(Composer composer, int changed) {
        return lambda_757452983$lambda$0(composer, changed);
    }

    private static final UnitValue lambda_757452983$lambda$0(Composer composer, int changed) {
        // The app bar is only emitted when the composer does not skip this group.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The result of N decides the branch, and N receives both the low bit and shouldCompose.
        // When N returns false, Q runs and no app bar is emitted.
        if (composerImpl.N(forceFlag, shouldCompose)) {
            // The title is resolved through r_2.i with the current composer; the remaining flags
            // and integers are passed to WelnoliaAppBar as they are.
            WelnoliaAppBarKt.WelnoliaAppBar(r_2.i((StringResource) StringResources4.paymentListFilterTitle.getValue(), composerImpl), true, false,
                    null, null, null, null, composerImpl, 48, 124);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }

    public final ActionFactory getLambda$757452983$composeApp_googleProdRelease() {
        return lambda$757452983;
    }
}
