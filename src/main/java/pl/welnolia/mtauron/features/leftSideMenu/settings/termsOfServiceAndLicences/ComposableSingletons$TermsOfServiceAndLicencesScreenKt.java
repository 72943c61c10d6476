/*
 * Holds the terms of service and licences screen's app bar as a single ComposableLambdaImpl, built
 * once in the static initializer around a DefinitionLambda with kind 20 and returned by its
 * getter. The private appBarContentLambda draws WelnoliaAppBar titled from Strings.entryG17 and is
 * reached through access$appBarContentLambda.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.termsOfServiceAndLicences;

import lang.UnitValue;

import app.di.DefinitionLambda;
import app.resources.Strings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import functions.ActionFactory;

import org.jetbrains.compose.resources.r_2;
import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$TermsOfServiceAndLicencesScreenKt {

    public static final ComposableSingletons$TermsOfServiceAndLicencesScreenKt INSTANCE = new ComposableSingletons$TermsOfServiceAndLicencesScreenKt();
    private static ActionFactory lambda$967326400;

    static {
        lambda$967326400 = new ComposableLambdaImpl(967326400, new DefinitionLambda(20), false);
    }

    public static UnitValue access$appBarContentLambda(Composer composer, int i) {
        return appBarContentLambda(composer, i);
    }

    public final ActionFactory getLambda$967326400$composeApp_googleProdRelease() {
        return lambda$967326400;
    }

    private static final UnitValue appBarContentLambda(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.N(i & 1, (i & 3) != 2)) {
            // As on the other screens, the bar is drawn only when N returns true. entryG17 is read
            // through getValue and cast to z_2 before r_2.i receives it; a value of any other type
            // makes the cast throw ClassCastException.
            WelnoliaAppBarKt.WelnoliaAppBar(r_2.i((z_2) Strings.entryG17.getValue(), composerImpl), false, false, null, null, null, null, composerImpl, 0, 126);
        } else {
            composerImpl.Q();
        }
        return UnitValue.INSTANCE;
    }
}
