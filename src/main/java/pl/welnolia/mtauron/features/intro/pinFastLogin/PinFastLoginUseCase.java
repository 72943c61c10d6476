/*
 * Single-method contract taking a string plus a c_2 typed to accept a PinFastLoginResult.
 */
package pl.welnolia.mtauron.features.intro.pinFastLogin;

import Z6.c_2;

public interface PinFastLoginUseCase {
    Object invoke(String str, c_2<? super PinFastLoginResult> continuation);
}
