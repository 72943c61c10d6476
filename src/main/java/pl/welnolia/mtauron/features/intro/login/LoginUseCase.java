/*
 * Login contract that takes an email, a password and a continuation typed to accept a
 * LoginResponse, and returns Object.
 */
package pl.welnolia.mtauron.features.intro.login;

import pl.welnolia.mtauron.features.intro.login.models.LoginResponse;

import Z6.c_2;

public interface LoginUseCase {
   Object invoke(String email, String password, c_2<? super LoginResponse> continuation);
}
