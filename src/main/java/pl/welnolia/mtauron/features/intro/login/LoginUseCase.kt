/*
 * Suspending login that turns an email and password into a LoginResponse.
 */
package pl.welnolia.mtauron.features.intro.login

import pl.welnolia.mtauron.features.intro.login.models.LoginResponse

interface LoginUseCase {
    suspend operator fun invoke(email: String, password: String): LoginResponse
}
