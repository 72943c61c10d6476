/*
 * Keeps two shared ActionFactory objects, created once when the class loads, that render the
 * contract details app bar and a nested loading view. Each one wraps a ContractDetailsHandler
 * whose selector (1 or 2) routes its invoke back to invokeAppBar or invokeNestedLoading, which
 * forward to the private bodies below. The two getters return those same instances, so no new
 * wrapper is built per call.
 */
package pl.welnolia.mtauron.features.main.contractDetails;

import base.UnitValue;

import app.resources.StringResources;

import androidx.compose.foundation.layout.c0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import functions.ActionFactory;

import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;
import pl.welnolia.mtauron.coreUi.extensions.WindowInsetsKt;
import pl.welnolia.mtauron.coreUi.state.WelnoliaNestedLoadingKt;

public final class ComposableSingletons$ContractDetailsScreenKt {

    public static final ComposableSingletons$ContractDetailsScreenKt INSTANCE = new ComposableSingletons$ContractDetailsScreenKt();

    /**
     * Selector 1 makes the wrapped handler call invokeAppBar; selector 2 below makes it call
     * invokeNestedLoading.
     */
    private static ActionFactory appBarLambda = new androidx.compose.runtime.internal.a_2(-1083734318, new ContractDetailsHandler(1), false);

    private static ActionFactory nestedLoadingLambda = new androidx.compose.runtime.internal.a_2(468253681, new ContractDetailsHandler(2), false);

    private ComposableSingletons$ContractDetailsScreenKt() {
    }

    public static UnitValue invokeAppBar(l_2 $composer, int $changed) {
        return lambda__1083734318$lambda$0($composer, $changed);
    }

    public static UnitValue invokeNestedLoading(l_2 $composer, int $changed) {
        return lambda_468253681$lambda$1($composer, $changed);
    }

    private static final UnitValue lambda_468253681$lambda$1(l_2 $composer, int $changed) {
        r_2 composerImpl = (r_2) $composer;
        // The second argument is false only when the low two bits of $changed equal 2: $changed =
        // 2 gives false, while 0, 1 or 3 give true. Only bit 0 is passed as the first argument.
        if (composerImpl.N($changed & 1, ($changed & 3) != 2)) {
            WelnoliaNestedLoadingKt.WelnoliaNestedLoading(composerImpl, 0);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue lambda__1083734318$lambda$0(l_2 $composer, int $changed) {
        r_2 composerImpl = (r_2) $composer;
        if (composerImpl.N($changed & 1, ($changed & 3) != 2)) {
            // The title is resolved from the contractDetailsTitle string resource through the same
            // composer before the bar is built; the remaining arguments are passed by position.
            WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i((z_2) StringResources.contractDetailsTitle.getValue(), composerImpl), false, false, null, WindowInsetsKt.getNone(c0_2.a), null, null, composerImpl, 0, 110);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Returns the wrapper created at class load, so every call yields the same object.
     */
    public final ActionFactory getLambda$_1083734318$composeApp_googleProdRelease() {
        return appBarLambda;
    }

    public final ActionFactory getLambda$468253681$composeApp_googleProdRelease() {
        return nestedLoadingLambda;
    }
}
