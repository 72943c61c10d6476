/*
 * Holds one shared composable lambda for the manage-online-and-offers screen, and that lambda
 * shows the loading indicator. The static initializer builds it once per class load by wrapping a
 * DataOrLambdaFunction with id 1 in an a_2 object. The getter returns that same instance on every
 * call. DataOrLambdaFunction routes id 1 back to loadingContent, which runs the body below.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

import kotlin.jvm.functions.Function2;

import pl.welnolia.mtauron.coreUi.state.WelnoliaLoadingKt;

public final class ComposableSingletons$ManageOnlineAndOffersScreenKt {
    public static final ComposableSingletons$ManageOnlineAndOffersScreenKt INSTANCE = new ComposableSingletons$ManageOnlineAndOffersScreenKt();
    private static Function2 lambda$2109161689;

    static {
        DataOrLambdaFunction loadingLambda = new DataOrLambdaFunction(1);
        lambda$2109161689 = new androidx.compose.runtime.internal.a_2(2109161689, loadingLambda, false);
    }

    public static Unit loadingContent(Composer composer, int changed) {
        return lambda_2109161689$lambda$0(composer, changed);
    }

    private static final Unit lambda_2109161689$lambda$0(Composer composer, int changed) {
        // Only the low two bits of changed count: a value of 2 gives false, while 0, 1 or 3 give
        // true. Bit 0 is passed on separately as flags.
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

    public final Function2 getLambda$2109161689$composeApp_googleProdRelease() {
        return lambda$2109161689;
    }
}
