/*
 * Keeps one cached ActionFactory for the loading view. It wraps a PdfOrbitLambda with selector 1,
 * whose invoke reaches invokeLoadingContent and then loadingContent.
 */
package pl.welnolia.mtauron.features.common.pdf;

import base.UnitValue;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import functions.ActionFactory;

import pl.welnolia.mtauron.coreUi.state.WelnoliaLoadingKt;

public final class ComposableSingletons$PdfScreenKt {
    public static final ComposableSingletons$PdfScreenKt INSTANCE = new ComposableSingletons$PdfScreenKt();
    /**
     * Built once when the class loads and returned to every caller of the getter.
     */
    private static ActionFactory lambda$_1519537259 = new androidx.compose.runtime.internal.a_2(-1519537259, new PdfOrbitLambda(1), false);

    public static UnitValue invokeLoadingContent(l_2 composer, int changed) {
        return loadingContent(composer, changed);
    }

    public final ActionFactory getLambda$_1519537259$composeApp_googleProdRelease() {
        return lambda$_1519537259;
    }

    private static final UnitValue loadingContent(l_2 composer, int changed) {
        boolean shouldExecute;
        r_2 composerImpl = (r_2) composer;
        // The first argument is the low bit of changed, and the second is false only when the low
        // two bits equal 2. So changed 2 gives (0, false) and changed 3 gives (1, true); when N
        // returns false, Q runs instead of WelnoliaLoading.
        shouldExecute = composerImpl.N(changed & 1, (changed & 3) != 2);
        if (shouldExecute) {
            WelnoliaLoadingKt.WelnoliaLoading(composerImpl, 0);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }
}
