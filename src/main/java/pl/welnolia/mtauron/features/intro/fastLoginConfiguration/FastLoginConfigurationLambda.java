/*
 * Two-argument function that casts the first argument to the composer type, unboxes the second to
 * an int and passes both to renderAppBar.
 */
package pl.welnolia.mtauron.features.intro.fastLoginConfiguration;

import androidx.compose.runtime.l_2;

import j7.e_2;

public final class FastLoginConfigurationLambda implements e_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$FastLoginConfigurationScreenKt.renderAppBar((l_2) obj, ((Integer) obj2).intValue());
    }
}
