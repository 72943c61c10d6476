/*
 * Keeps one composable lambda, built once in the static block from new LambdaFunction((byte) 0,
 * 22) with key 1894231715, and hands it out through a getter. It also exposes appBarContent, which
 * draws WelnoliaAppBar with null or false for each of its parameters.
 */
package pl.welnolia.mtauron.features.common.teldator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.LambdaFunction;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$TeldaTorResultScreenKt {
    public static final ComposableSingletons$TeldaTorResultScreenKt INSTANCE = new ComposableSingletons$TeldaTorResultScreenKt();

    private static Function2 lambda$1894231715;

    static {
        LambdaFunction block = new LambdaFunction((byte) 0, 22);
        lambda$1894231715 = new androidx.compose.runtime.internal.a_2(1894231715, block, false);
    }

    public static Unit appBarContent(Composer composer, int changed) {
        return lambda_1894231715$lambda$0(composer, changed);
    }

    // Body of the cached composable lambda: draws the default app bar or skips the group.
    private static final Unit lambda_1894231715$lambda$0(Composer composer, int changed) {
        // Worked example: changed = 2 gives shouldRun false and forceFlag 0, changed = 3 gives
        // true and 1, and changed = 0 gives true and 0. N receives both values, and its answer
        // chooses between drawing the bar and calling Q.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.N(forceFlag, shouldRun)) {
            WelnoliaAppBarKt.WelnoliaAppBar(null, false, false, null, null, null, null, composerImpl, 0, 127);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the same instance on every call, namely the one built in the static block.
     */
    public final Function2 getLambda$1894231715$composeApp_googleProdRelease() {
        return lambda$1894231715;
    }
}
