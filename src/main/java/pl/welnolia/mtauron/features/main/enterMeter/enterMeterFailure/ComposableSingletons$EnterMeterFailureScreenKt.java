/*
 * Keeps the enter-meter failure screen's app-bar composable as a static singleton, built once in
 * the static initializer under the key 139632048. The private body reads the low bits of changed
 * and passes them to the composer's N check. When that check passes, it renders WelnoliaAppBar
 * with the enterMeterFailureTitle string and the WindowInsetsKt.getNone insets. appBarContent is
 * the public entry to that body.
 */
package pl.welnolia.mtauron.features.main.enterMeter.enterMeterFailure;

import common.UnitValue;

import app.resources.StringResources3;

import androidx.compose.foundation.layout.c0_2;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import dispatch.LambdaDispatcher;

import functions.ActionFactory;

import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;
import pl.welnolia.mtauron.coreUi.extensions.WindowInsetsKt;

public final class ComposableSingletons$EnterMeterFailureScreenKt {
    public static final ComposableSingletons$EnterMeterFailureScreenKt INSTANCE = new ComposableSingletons$EnterMeterFailureScreenKt();

    private static ActionFactory lambda$139632048;

    static {
        LambdaDispatcher dispatcher = new LambdaDispatcher((byte) 0, 26);
        // This runs once at class initialization, so every caller of the getter receives this same
        // instance.
        lambda$139632048 = new a_2(139632048, dispatcher, false);
    }

    public static UnitValue appBarContent(l_2 composer, int changed) {
        return lambda_139632048$lambda$0(composer, changed);
    }

    private static final UnitValue lambda_139632048$lambda$0(l_2 composer, int changed) {
        // Example: changed 2 makes this false and flags 0, while changed 3 makes it true and flags
        // 1.
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        r_2 composerImpl = (r_2) composer;
        // Draws the app bar unless the composer lets this group be skipped
        if (composerImpl.N(flags, parametersChanged)) {
            WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i((z_2) StringResources3.enterMeterFailureTitle.getValue(), composerImpl), false, false,
                    null, WindowInsetsKt.getNone(c0_2.a), null, null, composerImpl, 0, 110);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }

    public final ActionFactory getLambda$139632048$composeApp_googleProdRelease() {
        return lambda$139632048;
    }
}
