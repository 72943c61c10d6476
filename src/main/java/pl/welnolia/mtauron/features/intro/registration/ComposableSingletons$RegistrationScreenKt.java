/*
 * Holds one static e_2 for the registration app bar, built at class init from a_2 with key
 * 1000390900 and a RegistrationActionFunction of kind 1, and hands it out through the getter. That
 * function calls back into appBarContent$lambda$0, which draws WelnoliaAppBar with default
 * arguments when N returns true and otherwise calls Q.
 */
package pl.welnolia.mtauron.features.intro.registration;

import U6.q_2;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import j7.e_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$RegistrationScreenKt {
    public static final ComposableSingletons$RegistrationScreenKt INSTANCE = new ComposableSingletons$RegistrationScreenKt();
    private static e_2 lambda$1000390900 = new a_2(1000390900, new RegistrationActionFunction(1), false);

    // Entry point for the app bar lambda body
    public static q_2 appBarContent$lambda$0(l_2 composer, int changed) {
        return lambda_1000390900$lambda$0(composer, changed);
    }

    private static final q_2 lambda_1000390900$lambda$0(l_2 composer, int changed) {
        r_2 composerImpl = (r_2) composer;
        // changed & 3 keeps the low two bits: changed = 2 passes false, while 0, 1 or 3 pass true;
        // changed & 1 goes in as the first argument.
        if (composerImpl.N(changed & 1, (changed & 3) != 2)) {
            WelnoliaAppBarKt.WelnoliaAppBar(null, false, false, null, null, null, null, composerImpl, 0, 127);
        } else {
            composerImpl.Q();
        }
        return q_2.a;
    }

    public final e_2 getLambda$1000390900$composeApp_googleProdRelease() {
        return lambda$1000390900;
    }
}
