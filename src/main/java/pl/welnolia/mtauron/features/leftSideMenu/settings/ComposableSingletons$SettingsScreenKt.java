/*
 * Holds one static lambda object for the settings screen's app bar, and the code that draws that
 * bar with the settings title string resolved through the composer.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings;

import lang.UnitValue;

import app.resources.StringResources2;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import dispatch.IndexedLambda;

import functions.ActionFactory;

import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$SettingsScreenKt {
    public static final ComposableSingletons$SettingsScreenKt INSTANCE = new ComposableSingletons$SettingsScreenKt();
    /**
     * Built once at class load around an IndexedLambda made from byte 0 and index 29, under a
     * fixed integer key. The getter returns this same instance on every call.
     */
    private static ActionFactory settingsAppBarLambda = new a_2(-731089726, new IndexedLambda((byte) 0, 29), false);

    public final ActionFactory getLambda$_731089726$composeApp_googleProdRelease() {
        return settingsAppBarLambda;
    }

    public static UnitValue content$lambda$1(l_2 $composer, int $changed) {
        return appBarContent($composer, $changed);
    }

    private static final UnitValue appBarContent(l_2 $composer, int it) {
        // Draws only when N accepts the flags: bit 0 and whether the low two bits differ from 2.
        // Flags 2 give it false as the second argument and flags 0 give it true. When N returns
        // false, Q is called instead.
        if (((r_2) $composer).N(it & 1, (it & 3) != 2)) {
            WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i((z_2) StringResources2.settingsTitle.getValue(), (r_2) $composer), false, false, null, null, null, null, (r_2) $composer, 0, 126);
        } else {
            ((r_2) $composer).Q();
        }
        return UnitValue.INSTANCE;
    }
}
