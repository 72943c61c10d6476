/*
 * Holds the change-PIN screen's app bar as one ComposableLambdaImpl, created once in the static
 * initializer. Its block is a ChangePinSwitchFunction with kind 1, and that block calls
 * access$appBarContentLambda, the public route into the private appBarContentLambda.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin;

import lang.UnitValue;

import app.resources.StringResources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import functions.ActionFactory;

import org.jetbrains.compose.resources.r_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$ChangePinScreenKt {

    public static final ComposableSingletons$ChangePinScreenKt INSTANCE = new ComposableSingletons$ChangePinScreenKt();
    private static ActionFactory lambda$1842183693;

    static {
        lambda$1842183693 = new ComposableLambdaImpl(1842183693, new ChangePinSwitchFunction(1), false);
    }

    public static UnitValue access$appBarContentLambda(Composer composer, int i) {
        return appBarContentLambda(composer, i);
    }

    public final ActionFactory getLambda$1842183693$composeApp_googleProdRelease() {
        return lambda$1842183693;
    }

    private static final UnitValue appBarContentLambda(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // N receives the low bit of i and whether i & 3 differs from 2. For i = 2 that is 0 and
        // false, and for i = 3 it is 1 and true. When N returns false, Q runs instead of drawing
        // the bar.
        if (composerImpl.N(i & 1, (i & 3) != 2)) {
            WelnoliaAppBarKt.WelnoliaAppBar(r_2.i(StringResources.getStringResourceC0(), composerImpl), false, false, null, null, null, null, composerImpl, 0, 126);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }
}
