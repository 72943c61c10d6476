/*
 * Folds the prescribe view model's state reducer and the screen's two composable bodies into one
 * two-argument function. A fixed id chosen at construction selects the branch.
 */
package pl.welnolia.mtauron.features.leftSideMenu.prescribe;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class PrescribeDispatchFunction implements Function2 {
    public final int lambdaId;

    public PrescribeDispatchFunction(int i) {
        this.lambdaId = i;
    }

    // Dispatches by lambda id to the state reducer or one of the screen contents
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                return PrescribeViewModel$checkContracts$1.withInvoicesRequest((c_2) obj, (Async) obj2);
            case 1:
                return ComposableSingletons$PrescribeScreenKt.appBarContent((Composer) obj, (Integer) obj2);
            // Reached by id 2 from the screen singleton and by any other unlisted id. obj2 must be
            // a non-null Integer, or unboxing fails.
            default:
                return ComposableSingletons$PrescribeScreenKt.loadingContent((Composer) obj, (Integer) obj2);
        }
    }
}
