/*
 * Suspending login by PIN that returns a PinFastLoginResult for the given PIN.
 */
package pl.welnolia.mtauron.features.intro.pinFastLogin

interface PinFastLoginUseCase {
    suspend operator fun invoke(pin: String): PinFastLoginResult
}
