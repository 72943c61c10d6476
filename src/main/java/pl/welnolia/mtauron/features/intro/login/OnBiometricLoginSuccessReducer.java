/*
 * Two-argument reducer that casts its inputs to the orbit syntax context and an Async value, then
 * passes them to updateLoginRequest.
 */
package pl.welnolia.mtauron.features.intro.login;

import j7.e_2;

import pl.welnolia.mtauron.core.state.Async;

public final class OnBiometricLoginSuccessReducer implements e_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return LoginViewModel$onBiometricLoginSuccess$1.updateLoginRequest((org.orbitmvi.orbit.syntax.c_2)obj, (Async)obj2);
    }
}
