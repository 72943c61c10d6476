/*
 * Packs two unrelated two-argument callbacks into one class, and the id fixed at construction
 * picks which one runs.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class DataOrLambdaFunction implements Function2 {
    public final int lambdaId;

    public DataOrLambdaFunction(int i) {
        this.lambdaId = i;
    }

    // Dispatches by lambda id to the state reducer or the loading content
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                return ManageOnlineAndOffersViewModel$getData$1.reduceState((c_2) obj, (Async) obj2);
            // Every id other than 0 lands here, so id 1 from the screen singleton and any
            // unexpected id both render the loading content. obj2 must be a non-null Integer.
            default:
                return ComposableSingletons$ManageOnlineAndOffersScreenKt.loadingContent((Composer) obj, (Integer) obj2);
        }
    }
}
