/*
 * Holds one shared composable lambda for the useful-phones screen and hands it out through a
 * getter. When invoked, it renders the app bar with a resource string resolved through the
 * composer, or skips that work when the composer allows.
 */
package pl.welnolia.mtauron.features.fab.usefulPhones;

import U6.q_2;

import X7.N_2;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import g0.A_2;

import j7.e_2;

import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$UsefulPhonesScreenKt {
    public static final ComposableSingletons$UsefulPhonesScreenKt INSTANCE = new ComposableSingletons$UsefulPhonesScreenKt();

    /**
     * Built once when the class loads, so every caller of the getter receives this same instance.
     */
    private static e_2 lambda$1355340857 = new a_2(-1355340857, new A_2((byte) 0, 8), false);

    public static q_2 a(l_2 composer, int changed) {
        return lambda$1355340857(composer, changed);
    }

    private static final q_2 lambda$1355340857(l_2 composer, int changed) {
        r_2 composerImpl = (r_2) composer;
        // Renders the app bar unless the composer reports this group can be skipped.
        if (composerImpl.N(changed & 1, (changed & 3) != 2)) {
            // The trailing 126 sets bits 1 through 6, which under Kotlin's default-argument
            // convention marks the six arguments after the string as defaulted.
            WelnoliaAppBarKt.WelnoliaAppBar(org.jetbrains.compose.resources.r_2.i((z_2) N_2.R.getValue(), composerImpl), false, false, null, null, null, null, composerImpl, 0, 126);
        } else {
            composerImpl.Q();
        }
        return q_2.a;
    }

    public final e_2 getLambda$_1355340857$composeApp_googleProdRelease() {
        return lambda$1355340857;
    }
}
