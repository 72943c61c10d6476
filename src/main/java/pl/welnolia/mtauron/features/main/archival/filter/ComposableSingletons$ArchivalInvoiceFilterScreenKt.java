/*
 * Builds the app bar content for the archival invoice filter screen once, in the static
 * initializer. It is a ComposableLambdaImpl around ArchivalFilterScreenContentLambda, whose invoke
 * calls back into archivalFilterAppBarContent. That public entry point forwards to the private
 * body, which shows WelnoliaAppBar titled with the archivalFilterTitle string resource when
 * composerImpl.N returns true.
 */
package pl.welnolia.mtauron.features.main.archival.filter;

import U6.q_2;

import app.resources.StringResources4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import j7.e_2;

import org.jetbrains.compose.resources.StringResource;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$ArchivalInvoiceFilterScreenKt {
    public static final ComposableSingletons$ArchivalInvoiceFilterScreenKt INSTANCE = new ComposableSingletons$ArchivalInvoiceFilterScreenKt();
    private static e_2 _lambda$_274194551;

    static {
        ArchivalFilterScreenContentLambda content = new ArchivalFilterScreenContentLambda();
        // The key -274194551 is the same number that the field name spells with an underscore in
        // place of the minus sign.
        _lambda$_274194551 = new ComposableLambdaImpl(-274194551, content, false);
    }

    public static q_2 archivalFilterAppBarContent(Composer composer, int changed) {
        return lambda__274194551$lambda$0(composer, changed);
    }

    private static final q_2 lambda__274194551$lambda$0(Composer composer, int changed) {
        // For example, changed = 6 has low bits 2, so shouldRun is false and flags is 0; changed =
        // 1 gives shouldRun true and flags 1.
        boolean shouldRun = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.N(flags, shouldRun)) {
            WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i((StringResource) StringResources4.archivalFilterTitle.getValue(), composerImpl), false, false,
                    null, null, null, null, composerImpl, 0, 126);
        } else {
            composerImpl.Q();
        }
        return q_2.a;
    }

    /**
     * Returns the single instance set during class initialization, so every call gets the same
     * object.
     */
    public final e_2 getLambda$_274194551$composeApp_googleProdRelease() {
        return _lambda$_274194551;
    }
}
