/*
 * Holds two static lambda objects for the app-version screen. One draws the app bar, titled with
 * the about-application string; the other shows the loading indicator. Each wraps an
 * AppVersionDispatcher whose index, 1 or 2, routes through AppVersionScreenKt$lambda$1 or
 * $lambda$2 to the matching private body, and both bodies gate drawing on the same composer check.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication.appVersion;

import lang.UnitValue;

import app.resources.Strings;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import functions.ActionFactory;

import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;
import pl.welnolia.mtauron.coreUi.state.WelnoliaLoadingKt;

public final class ComposableSingletons$AppVersionScreenKt {
    public static final ComposableSingletons$AppVersionScreenKt INSTANCE = new ComposableSingletons$AppVersionScreenKt();
    /**
     * Index 1 selects the app bar route. Index 0 would send the composer to the version step
     * instead.
     */
    private static ActionFactory appBarLambda = new androidx.compose.runtime.internal.a_2(-1727881817, new AppVersionDispatcher(1), false);
    /**
     * Index 2 selects the loading route. Its getter returns this same instance on every call.
     */
    private static ActionFactory loadingLambda = new androidx.compose.runtime.internal.a_2(1597266721, new AppVersionDispatcher(2), false);

    public final ActionFactory getLambda$_1727881817$composeApp_googleProdRelease() {
        return appBarLambda;
    }

    public final ActionFactory getLambda$1597266721$composeApp_googleProdRelease() {
        return loadingLambda;
    }

    public static UnitValue AppVersionScreenKt$lambda$1(l_2 $composer, int $changed) {
        return appBarContent($composer, $changed);
    }

    public static UnitValue AppVersionScreenKt$lambda$2(l_2 $composer, int $changed) {
        return loadingContent($composer, $changed);
    }

    private static final UnitValue loadingContent(l_2 $composer, int it) {
        // When N, given flags bit 0 and whether the low two bits differ from 2, returns false, Q
        // runs and WelnoliaLoading is not called. For flags 6 the low bits are 2, so the second
        // argument is false.
        if (((r_2) $composer).N(it & 1, (it & 3) != 2)) {
            WelnoliaLoadingKt.WelnoliaLoading((r_2) $composer, 0);
        } else {
            ((r_2) $composer).Q();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue appBarContent(l_2 $composer, int it) {
        // Same gate as the loading body, then the title is resolved from the about-application
        // string through the composer.
        if (((r_2) $composer).N(it & 1, (it & 3) != 2)) {
            WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i((z_2) Strings.aboutApplicationTitle.getValue(), (r_2) $composer), false, false, null, null, null, null, (r_2) $composer, 0, 126);
        } else {
            ((r_2) $composer).Q();
        }
        return UnitValue.INSTANCE;
    }
}
