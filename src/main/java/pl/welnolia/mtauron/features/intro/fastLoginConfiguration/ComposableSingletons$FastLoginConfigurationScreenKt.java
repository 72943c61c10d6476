/*
 * Holds one shared composable lambda for the fast-login configuration screen's app bar. The static
 * field wraps a FastLoginConfigurationLambda in a compose runtime lambda holder under a fixed
 * integer key. When the holder runs, control goes through FastLoginConfigurationLambda to
 * renderAppBar and then renderAppBarLambda, which draws WelnoliaAppBar with default arguments.
 */
package pl.welnolia.mtauron.features.intro.fastLoginConfiguration;

import U6.q_2;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

import j7.e_2;

public final class ComposableSingletons$FastLoginConfigurationScreenKt {
    public static final ComposableSingletons$FastLoginConfigurationScreenKt INSTANCE = new ComposableSingletons$FastLoginConfigurationScreenKt();
    /**
     * Built once when the class initialises, so every call to the getter returns this same
     * instance.
     */
    private static e_2 appBarLambda = new androidx.compose.runtime.internal.a_2(-929137477, new FastLoginConfigurationLambda(), false);

    public final e_2 getLambda$_929137477$composeApp_googleProdRelease() {
        return appBarLambda;
    }

    private static final q_2 renderAppBarLambda(l_2 fastLoginConfigurationScreen, int i) {
        r_2 composerImpl = (r_2) fastLoginConfigurationScreen;
        // Draws the app bar unless the composer allows skipping this group
        if (composerImpl.N(i & 1, (i & 3) != 2)) {
            WelnoliaAppBarKt.WelnoliaAppBar(null, false, false, null, null, null, null, composerImpl, 0, 127);
        } else {
            composerImpl.Q();
        }
        return q_2.a;
    }

    public static q_2 renderAppBar(l_2 fastLoginConfigurationScreen, int i) {
        return renderAppBarLambda(fastLoginConfigurationScreen, i);
    }
}
