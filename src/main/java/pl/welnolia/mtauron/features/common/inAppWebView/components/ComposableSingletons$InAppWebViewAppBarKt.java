/*
 * Holds two shared composable lambdas for the in-app web view app bar, each drawing one drawable
 * resource icon. The static initializer wraps DispatchLambda instances with codes 23 and 24 in a_2
 * under fixed keys, and the public getters return those same instances. primaryIcon and
 * secondaryIcon expose the private bodies. Each body emits its icon only when composerImpl.N
 * returns true and otherwise calls Q.
 */
package pl.welnolia.mtauron.features.common.inAppWebView.components;

import lang.LazyIcon;
import lang.UnitValue;

import app.resources.DrawableResources;

import androidx.compose.foundation.g_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import dispatch.DispatchLambda;

import functions.ActionFactory;

import org.jetbrains.compose.resources.c_2;
import org.jetbrains.compose.resources.i_2;

public final class ComposableSingletons$InAppWebViewAppBarKt {
    public static final ComposableSingletons$InAppWebViewAppBarKt INSTANCE = new ComposableSingletons$InAppWebViewAppBarKt();
    private static ActionFactory lambda1666037178;
    private static ActionFactory lambda130640508;

    static {
        // Each a_2 gets a distinct negative key, -1666037178 for the primary icon and -130640508
        // for the secondary, matching the numbers in the body and getter names.
        DispatchLambda primaryIconLambda = new DispatchLambda((byte) 0, 23);
        lambda1666037178 = new androidx.compose.runtime.internal.a_2(-1666037178, primaryIconLambda, false);
        DispatchLambda secondaryIconLambda = new DispatchLambda((byte) 0, 24);
        lambda130640508 = new androidx.compose.runtime.internal.a_2(-130640508, secondaryIconLambda, false);
    }

    public static UnitValue secondaryIcon(l_2 composer, int changed) {
        return lambda__130640508$lambda$1(composer, changed);
    }

    public static UnitValue primaryIcon(l_2 composer, int changed) {
        return lambda__1666037178$lambda$0(composer, changed);
    }

    private static final UnitValue lambda__130640508$lambda$1(l_2 composer, int changed) {
        // Same flag test as the primary body: a value of 2 in the low two bits yields false,
        // anything else true, and bit 0 becomes skipFlag.
        boolean parametersChanged = (changed & 3) != 2;
        int skipFlag = changed & 1;
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.N(skipFlag, parametersChanged)) {
            LazyIcon iconLoader = DrawableResources.iconLoader;
            // The resource from secondaryAppBarIcon is obtained through getValue, cast to c_2 and
            // passed through i_2.a with the composer before reaching g_2.b with fixed nulls, 0.0F
            // and flags 48 and 124.
            g_2.b(i_2.a((c_2) DrawableResources.secondaryAppBarIcon.getValue(), composerImpl, 0), null, null, null, null, 0.0F, null, composerImpl, 48, 124);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue lambda__1666037178$lambda$0(l_2 composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int skipFlag = changed & 1;
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.N(skipFlag, parametersChanged)) {
            LazyIcon iconLoader = DrawableResources.iconLoader;
            // Differs from the secondary body only in reading primaryAppBarIcon.
            g_2.b(i_2.a((c_2) DrawableResources.primaryAppBarIcon.getValue(), composerImpl, 0), null, null, null, null, 0.0F, null, composerImpl, 48, 124);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Returns the instance built in the static initializer rather than a new one, so callers share
     * it.
     */
    public final ActionFactory getLambda$_130640508$composeApp_googleProdRelease() {
        return lambda130640508;
    }

    public final ActionFactory getLambda$_1666037178$composeApp_googleProdRelease() {
        return lambda1666037178;
    }
}
