/*
 * Forwards a four-argument call to one of three static lambda functions, chosen by the index given
 * at construction: 0 and 1 each select one, and any other value selects the third. The arguments
 * are cast to the types each target expects.
 */
package ui.compose;

import androidx.compose.animation.n;
import androidx.compose.foundation.pager.o;
import androidx.compose.runtime.l_2;

import cafe.adriel.voyager.core.screen.Screen;

import coil3.compose.e_2;
import coil3.compose.u_2;

import functions.Function4;

import pl.welnolia.mtauron.core.voyager.ComposableSingletons$WelnoliaNavigatorKt;
import pl.welnolia.mtauron.coreUi.coil.ComposableSingletons$WelnoliaCoilImageKt;
import pl.welnolia.mtauron.features.intro.onboarding.ComposableSingletons$OnboardingScreenKt;

public final class ComposableSingletonInvoker implements Function4 {
    public final int index;

    public ComposableSingletonInvoker(int i) {
        this.index = i;
    }

    @Override // functions.Function4
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.index) {
            case 0:
                return ComposableSingletons$WelnoliaNavigatorKt.lambda1$lambda0$lambda2((n) first, (Screen) second, (l_2) third, ((Integer) fourth).intValue());
            case 1:
                return ComposableSingletons$WelnoliaCoilImageKt.lambda1$lambda0$lambda2((u_2) first, (e_2) second, (l_2) third, ((Integer) fourth).intValue());
            default:
                // This target takes its second argument as an Integer. A null there, or in fourth
                // on any branch, fails on unboxing with a NullPointerException.
                return ComposableSingletons$OnboardingScreenKt.lambda1$lambda0$lambda2$lambda1((o) first, ((Integer) second).intValue(), (l_2) third, ((Integer) fourth).intValue());
        }
    }
}
