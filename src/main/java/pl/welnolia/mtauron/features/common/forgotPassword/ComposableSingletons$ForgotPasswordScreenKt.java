/*
 * Holds one shared composable lambda that draws the forgot-password app bar with default
 * arguments. The static initializer wraps a ForgotPasswordLambda with selector 1 in a_2 under key
 * -1156307627; that lambda calls back into appBar, which forwards to the private body. The getter
 * hands the same cached instance to every caller.
 */
package pl.welnolia.mtauron.features.common.forgotPassword;

import lang.UnitValue;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import functions.ActionFactory;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$ForgotPasswordScreenKt {
    public static final ComposableSingletons$ForgotPasswordScreenKt INSTANCE = new ComposableSingletons$ForgotPasswordScreenKt();
    private static ActionFactory lambda1156307627;

    static {
        ForgotPasswordLambda appBarLambda = new ForgotPasswordLambda(1);
        lambda1156307627 = new a_2(-1156307627, appBarLambda, false);
    }

    public static UnitValue appBar(l_2 composer, int changed) {
        return lambda__1156307627$lambda$0(composer, changed);
    }

    private static final UnitValue lambda__1156307627$lambda$0(l_2 composer, int changed) {
        // With changed = 2 the low two bits equal 2, so parametersChanged is false and skipFlag is
        // 0; with changed = 3 both become true and 1.
        boolean parametersChanged = (changed & 3) != 2;
        int skipFlag = changed & 1;
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.N(skipFlag, parametersChanged)) {
            // Only reached when N returns true; otherwise Q runs instead and nothing is emitted.
            WelnoliaAppBarKt.WelnoliaAppBar(null, false, false, null, null, null, null, composerImpl, 0, 127);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }

    public final ActionFactory getLambda$_1156307627$composeApp_googleProdRelease() {
        return lambda1156307627;
    }
}
