/*
 * Keeps the order-phone app bar content as one static ActionFactory created at class load. An
 * OrderPhoneSingletonLambda of kind 2, whose invoke sends calls to renderAppBar, is wrapped in an
 * a_2 under key -818284749. The getter returns that same instance. The private body draws
 * WelnoliaAppBar titled with orderPhoneTitle when N allows it, and otherwise calls Q.
 */
package pl.welnolia.mtauron.features.fab.orderPhone;

import stdlib.UnitValue;

import app.resources.CollectNumberStringsA;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import functions.ActionFactory;

import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$OrderPhoneScreenKt {

    public static final ComposableSingletons$OrderPhoneScreenKt INSTANCE = new ComposableSingletons$OrderPhoneScreenKt();
    private static ActionFactory _lambda$_818284749;

    static {
        OrderPhoneSingletonLambda lambda = new OrderPhoneSingletonLambda(2);
        _lambda$_818284749 = new a_2(-818284749, lambda, false);
    }

    public static UnitValue renderAppBar(l_2 composer, int changed) {
        return lambda__818284749$lambda$0(composer, changed);
    }

    private static final UnitValue lambda__818284749$lambda$0(l_2 composer, int changed) {
        // With changed = 6, 6 & 3 is 2, so shouldCompose is false and forceFlag (6 & 1) is 0; with
        // changed = 1 both tests pass through, giving true and 1.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        r_2 composerImpl = (r_2) composer;
        // Render the app bar unless this group can be skipped
        if (composerImpl.N(forceFlag, shouldCompose)) {
            WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i((z_2) CollectNumberStringsA.orderPhoneTitle.getValue(), composerImpl), true, false, null, null, null, null, composerImpl, 48, 124);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }

    public final ActionFactory getLambda$_818284749$composeApp_googleProdRelease() {
        return _lambda$_818284749;
    }
}
