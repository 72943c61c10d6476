/*
 * Holds the shared composable lambda that draws the notifications app bar. The static initializer
 * builds it once per class load by wrapping a DispatchLambda, built with (byte) 0 and 25, in an
 * a_2 object. The getter returns that same instance. appBarContent runs the body, which renders
 * WelnoliaAppBar with the notifications title.
 */
package pl.welnolia.mtauron.features.leftSideMenu.notifications;

import kotlin.Unit;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;

import dispatch.DispatchLambda;
import resources.StringResources;

import kotlin.jvm.functions.Function2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$NotificationsScreenKt {
    public static final ComposableSingletons$NotificationsScreenKt INSTANCE = new ComposableSingletons$NotificationsScreenKt();
    private static Function2 _lambda$_722778451;

    static {
        DispatchLambda appBarLambda = new DispatchLambda((byte) 0, 25);
        _lambda$_722778451 = new a_2(-722778451, appBarLambda, false);
    }

    public static Unit appBarContent(Composer composer, int changed) {
        return lambda__722778451$lambda$0(composer, changed);
    }

    private static final Unit lambda__722778451$lambda$0(Composer composer, int changed) {
        // Only a changed value whose low two bits equal 2 yields false; 0, 1 and 3 yield true.
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        r_2 composerImpl = (r_2) composer;
        // Either draws the app bar or skips the group
        if (composerImpl.N(flags, parametersChanged)) {
            // Unlike the prescribe app bar, this call passes a resolved title string and 124 as
            // the last argument.
            WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i(StringResources.notificationsTitle(), composerImpl), true, false, null, null,
                    null, null, composerImpl, 48, 124);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$_722778451$composeApp_googleProdRelease() {
        return _lambda$_722778451;
    }
}
