/*
 * Holds the call-help app bar content as one static ActionFactory built once at class load. The
 * static initializer wraps a CallHelpSingletonLambda of kind 1, whose invoke routes back to
 * renderAppBar, in an a_2 under the integer key 1543548088. The getter hands out that same
 * instance every time. renderAppBar delegates to the private body, which either draws
 * WelnoliaAppBar titled with callHelpTitle or calls Q on the composer.
 */
package pl.welnolia.mtauron.features.fab.call;

import stdlib.UnitValue;

import app.resources.Strings;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import functions.ActionFactory;

import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$CallHelpScreenKt {

    public static final ComposableSingletons$CallHelpScreenKt INSTANCE = new ComposableSingletons$CallHelpScreenKt();
    private static ActionFactory lambda$1543548088;

    static {
        CallHelpSingletonLambda content = new CallHelpSingletonLambda(1);
        lambda$1543548088 = new androidx.compose.runtime.internal.a_2(1543548088, content, false);
    }

    public static UnitValue renderAppBar(l_2 composer, int changed) {
        return lambda_1543548088$lambda$0(composer, changed);
    }
    private static final UnitValue lambda_1543548088$lambda$0(l_2 composer, int changed) {
        // Only the low two bits decide this: changed = 2 gives false, while 0, 1 or 3 give true;
        // for changed = 6, 6 & 3 is 2, so it is also false.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        r_2 composerImpl = (r_2) composer;
        // Render the app bar unless this group can be skipped
        if (composerImpl.N(forceFlag, shouldCompose)) {
            WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i((z_2) Strings.callHelpTitle.getValue(), composerImpl), true, false, null, null, null, null, composerImpl, 48, 124);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }

    public final ActionFactory getLambda$1543548088$composeApp_googleProdRelease() {
        return lambda$1543548088;
    }
}
