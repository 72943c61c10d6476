/*
 * Supplies the contract menu's app bar as one shared composable lambda, created once in a static
 * field and returned by the getter. The stored lambda wraps ScreenLambda(0), which reaches
 * renderAppBar, and renderAppBar forwards to the private body.
 */
package pl.welnolia.mtauron.features.main.contractMenu;

import lambdas.ScreenLambda;

import kotlin.Unit;

import app.resources.StringResources3;

import androidx.compose.foundation.layout.c0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.r_2;
import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;
import pl.welnolia.mtauron.coreUi.extensions.WindowInsetsKt;

public final class ComposableSingletons$ContractMenuScreenKt {
    public static final ComposableSingletons$ContractMenuScreenKt INSTANCE = new ComposableSingletons$ContractMenuScreenKt();

    private static Function2 _lambda$_76318994 = new androidx.compose.runtime.internal.a_2(-76318994, new ScreenLambda(0), false);

    public final Function2 getLambda$_76318994$composeApp_googleProdRelease() {
        return _lambda$_76318994;
    }

    // Entry point used by ScreenLambda to run the app bar lambda.
    public static Unit renderAppBar(Composer composer, int i) {
        return lambda__76318994$lambda$0(composer, i);
    }

    private static final Unit lambda__76318994$lambda$0(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The app bar is drawn when N, given the low bit of i and whether the low two bits of i
        // differ from 2, returns true. Otherwise skipToGroupEnd skips this group and nothing new
        // is emitted.
        if (composerImpl.N(i & 1, (i & 3) != 2)) {
            // The title is resolved from the contractMenuTitle string resource with the composer.
            // Every other argument is fixed, so each call builds the same bar.
            WelnoliaAppBarKt.WelnoliaAppBar(r_2.i((z_2) StringResources3.contractMenuTitle.getValue(), composerImpl), false, false, null, WindowInsetsKt.getNone(c0_2.a), null, null, composerImpl, 0, 110);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
