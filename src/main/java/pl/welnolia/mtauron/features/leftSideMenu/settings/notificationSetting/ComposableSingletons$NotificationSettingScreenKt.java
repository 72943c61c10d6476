/*
 * Holds two ComposableLambdaImpl blocks for the notification settings screen, created once in the
 * static initializer and exposed through getters. Each block wraps a NotificationSwitchFunction.
 * Kind 2 calls access$appBarContentLambda to draw the app bar with a string-resource title. Kind 3
 * calls access$loadingContentLambda to show WelnoliaLoading. The public access methods are the
 * route from that class into the private bodies here.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting;

import lang.UnitValue;

import app.resources.CollectNumberStringsA;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import functions.ActionFactory;

import org.jetbrains.compose.resources.r_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;
import pl.welnolia.mtauron.coreUi.state.WelnoliaLoadingKt;

public final class ComposableSingletons$NotificationSettingScreenKt {

    public static final ComposableSingletons$NotificationSettingScreenKt INSTANCE = new ComposableSingletons$NotificationSettingScreenKt();
    private static ActionFactory _lambda$_1684508638;
    private static ActionFactory _lambda$_64242584;

    static {
        // The first ComposableLambdaImpl argument repeats the number in the field name. The kind
        // passed to NotificationSwitchFunction selects which private body runs.
        _lambda$_1684508638 = new ComposableLambdaImpl(-1684508638, new NotificationSwitchFunction(2), false);
        _lambda$_64242584 = new ComposableLambdaImpl(-64242584, new NotificationSwitchFunction(3), false);
    }

    public static UnitValue access$appBarContentLambda(Composer composer, int i) {
        return appBarContentLambda(composer, i);
    }

    public static UnitValue access$loadingContentLambda(Composer composer, int i) {
        return loadingContentLambda(composer, i);
    }

    public final ActionFactory getLambda$_1684508638$composeApp_googleProdRelease() {
        return _lambda$_1684508638;
    }

    public final ActionFactory getLambda$_64242584$composeApp_googleProdRelease() {
        return _lambda$_64242584;
    }

    private static final UnitValue appBarContentLambda(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.N(i & 1, (i & 3) != 2)) {
            WelnoliaAppBarKt.WelnoliaAppBar(r_2.i(CollectNumberStringsA.getStringResource(), composerImpl), false, false, null, null, null, null, composerImpl, 0, 126);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue loadingContentLambda(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This uses the same N check as the app bar. For i = 2, N receives 0 and false, and Q is
        // called instead of showing the loading indicator.
        if (composerImpl.N(i & 1, (i & 3) != 2)) {
            WelnoliaLoadingKt.WelnoliaLoading(composerImpl, 0);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }
}
