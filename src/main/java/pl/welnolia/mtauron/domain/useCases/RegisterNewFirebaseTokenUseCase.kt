/*
 * Contract for registering a new token, which defaults to null.
 */
package pl.welnolia.mtauron.domain.useCases

interface RegisterNewFirebaseTokenUseCase {
    operator fun invoke(newToken: String? = null)
}
