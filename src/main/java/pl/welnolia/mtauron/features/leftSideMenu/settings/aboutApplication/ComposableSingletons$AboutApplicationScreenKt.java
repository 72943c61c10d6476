/*
 * Holds one static lambda object that draws the about-application app bar, titled with the
 * about-application string resolved through the composer. It wraps an AboutApplicationDispatcher
 * with index 1, whose non-zero branch calls AboutApplicationScreenKt$lambda$1, which passes the
 * composer and flags to the private body.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.aboutApplication;

import lang.UnitValue;

import app.resources.Strings;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import functions.ActionFactory;

import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$AboutApplicationScreenKt {
    public static final ComposableSingletons$AboutApplicationScreenKt INSTANCE = new ComposableSingletons$AboutApplicationScreenKt();
    /**
     * Index 1 matters here, because index 0 would route the call to the hard-logout request step
     * instead of the app bar.
     */
    private static ActionFactory aboutApplicationAppBarLambda = new androidx.compose.runtime.internal.a_2(937115860, new AboutApplicationDispatcher(1), false);

    public final ActionFactory getLambda$937115860$composeApp_googleProdRelease() {
        return aboutApplicationAppBarLambda;
    }

    public static UnitValue AboutApplicationScreenKt$lambda$1(l_2 $composer, int $changed) {
        return appBarContent($composer, $changed);
    }

    private static final UnitValue appBarContent(l_2 $composer, int it) {
        // Draws only when N, given flags bit 0 and whether the low two bits differ from 2, returns
        // true. For flags 2 the second argument is false. When N returns false, Q runs instead.
        if (((r_2) $composer).N(it & 1, (it & 3) != 2)) {
            WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i((z_2) Strings.aboutApplicationTitle.getValue(), (r_2) $composer), false, false, null, null, null, null, (r_2) $composer, 0, 126);
        } else {
            ((r_2) $composer).Q();
        }
        return UnitValue.INSTANCE;
    }
}
