/*
 * Holds one static e_2 for the registration-info app bar, built at class init from a_2 with key
 * -1248817220 and a RegistrationInfoFunction of kind 1, and returns it from the getter. That
 * function calls back into appBarContent$lambda$0, which draws WelnoliaAppBar with default
 * arguments when N returns true and otherwise calls Q.
 */
package pl.welnolia.mtauron.features.intro.registrationInfo;

import U6.q_2;

import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import j7.e_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAppBarKt;

public final class ComposableSingletons$RegistrationInfoScreenKt {
    public static final ComposableSingletons$RegistrationInfoScreenKt INSTANCE = new ComposableSingletons$RegistrationInfoScreenKt();
    private static e_2 _lambda$_1248817220 = new a_2(-1248817220, new RegistrationInfoFunction(1), false);

    // Entry point for the app bar lambda body
    public static q_2 appBarContent$lambda$0(l_2 composer, int changed) {
        return lambda__1248817220$lambda$0(composer, changed);
    }

    private static final q_2 lambda__1248817220$lambda$0(l_2 composer, int changed) {
        r_2 composerImpl = (r_2) composer;
        // Only changed values whose low two bits equal 2 pass false: for example 2 or 6 give
        // false, while 3 gives true.
        if (composerImpl.N(changed & 1, (changed & 3) != 2)) {
            WelnoliaAppBarKt.WelnoliaAppBar(null, false, false, null, null, null, null, composerImpl, 0, 127);
        } else {
            composerImpl.Q();
        }
        return q_2.a;
    }

    public final e_2 getLambda$_1248817220$composeApp_googleProdRelease() {
        return _lambda$_1248817220;
    }
}
