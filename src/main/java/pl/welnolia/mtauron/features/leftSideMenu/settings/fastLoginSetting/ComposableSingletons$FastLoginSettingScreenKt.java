/*
 * Holds one static lambda object that draws the fast-login settings app bar, titled with the
 * fast-login setting string resolved through the composer. It wraps a
 * FastLoginSettingAppBarLambda, which forwards to FastLoginSettingScreenKt$lambda$1 and then to
 * the private body.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting;

import lang.UnitValue;

import app.resources.StringResources4;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import functions.ActionFactory;

import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$FastLoginSettingScreenKt {
    public static final ComposableSingletons$FastLoginSettingScreenKt INSTANCE = new ComposableSingletons$FastLoginSettingScreenKt();
    private static ActionFactory appBarLambda = new androidx.compose.runtime.internal.a_2(-1385336236, new FastLoginSettingAppBarLambda(), false);

    public final ActionFactory getLambda$_1385336236$composeApp_googleProdRelease() {
        return appBarLambda;
    }

    public static UnitValue FastLoginSettingScreenKt$lambda$1(l_2 $composer, int $changed) {
        return appBarBody($composer, $changed);
    }

    private static final UnitValue appBarBody(l_2 $composer, int it) {
        // Draws only when N accepts bit 0 of the flags and whether their low two bits differ from
        // 2. Flags 2 make the second argument false. When N returns false, Q is called instead.
        if (((r_2) $composer).N(it & 1, (it & 3) != 2)) {
            WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i((z_2) StringResources4.fastLoginSettingTitle.getValue(), (r_2) $composer), false, false, null, null, null, null, (r_2) $composer, 0, 126);
        } else {
            ((r_2) $composer).Q();
        }
        return UnitValue.INSTANCE;
    }
}
