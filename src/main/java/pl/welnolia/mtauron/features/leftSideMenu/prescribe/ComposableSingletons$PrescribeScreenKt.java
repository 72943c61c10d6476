/*
 * Holds two shared composable lambdas for the prescribe screen: an untitled app bar and a loading
 * indicator. The static initializer builds each one once, by wrapping PrescribeDispatchFunction
 * with id 1 and id 2 in a_2 objects. The getters return those same instances.
 * PrescribeDispatchFunction sends id 1 to appBarContent and every other non-zero id to
 * loadingContent, so the ids set here must stay in step with its switch.
 */
package pl.welnolia.mtauron.features.leftSideMenu.prescribe;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

import kotlin.jvm.functions.Function2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;
import pl.welnolia.mtauron.coreUi.state.WelnoliaLoadingKt;

public final class ComposableSingletons$PrescribeScreenKt {
    public static final ComposableSingletons$PrescribeScreenKt INSTANCE = new ComposableSingletons$PrescribeScreenKt();
    private static Function2 lambda$162802285;
    private static Function2 lambda$200726887;

    static {
        PrescribeDispatchFunction appBarLambda = new PrescribeDispatchFunction(1);
        lambda$162802285 = new androidx.compose.runtime.internal.a_2(162802285, appBarLambda, false);
        // Id 2 reaches loadingContent only through the default branch, so any id other than 0 or 1
        // would behave the same.
        PrescribeDispatchFunction loadingLambda = new PrescribeDispatchFunction(2);
        lambda$200726887 = new androidx.compose.runtime.internal.a_2(200726887, loadingLambda, false);
    }

    public static Unit loadingContent(Composer composer, int changed) {
        return lambda_200726887$lambda$1(composer, changed);
    }

    public static Unit appBarContent(Composer composer, int changed) {
        return lambda_162802285$lambda$0(composer, changed);
    }

    private static final Unit lambda_162802285$lambda$0(Composer composer, int changed) {
        // Same mask as the loading body: only a low-bit value of 2 gives false.
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        r_2 composerImpl = (r_2) composer;
        // Either draws the app bar or skips the group
        if (composerImpl.N(flags, parametersChanged)) {
            // The title is null here and the last argument is 125, whereas the notifications bar
            // passes a title and 124.
            WelnoliaAppBarKt.WelnoliaAppBar(null, true, false, null, null, null, null, composerImpl, 48, 125);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_200726887$lambda$1(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        r_2 composerImpl = (r_2) composer;
        // Either draws the loading indicator or skips the group
        if (composerImpl.N(flags, parametersChanged)) {
            WelnoliaLoadingKt.WelnoliaLoading(composerImpl, 0);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$162802285$composeApp_googleProdRelease() {
        return lambda$162802285;
    }

    public final Function2 getLambda$200726887$composeApp_googleProdRelease() {
        return lambda$200726887;
    }
}
