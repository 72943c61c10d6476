/*
 * Single-argument function that casts its input to the orbit syntax context and forwards it to
 * reduceBiometricSet.
 */
package pl.welnolia.mtauron.features.intro.fastLoginConfiguration;

import j7.c_2;

public final class BiometricSetReducer implements c_2 {
    @Override
    public final Object invoke(Object obj) {
        return FastLoginConfigurationViewModel$setBiometric$1.reduceBiometricSet((org.orbitmvi.orbit.syntax.c_2) obj);
    }
}
