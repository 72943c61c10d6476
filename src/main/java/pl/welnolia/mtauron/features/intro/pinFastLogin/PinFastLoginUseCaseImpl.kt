/*
 * Checks a fast-login PIN against stored account data. On success it runs the fast login and
 * returns its contracts. On failure it logs analytics and a failure login event, then reports how
 * many attempts remain. An analytics event is logged at the start of every call, before
 * validation.
 */
package pl.welnolia.mtauron.features.intro.pinFastLogin

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.domain.model.LogLoginType
import pl.welnolia.mtauron.domain.model.RegisterLoginModel
import pl.welnolia.mtauron.domain.useCases.FastLoginUseCase
import pl.welnolia.mtauron.domain.useCases.LogFailureLoginEventUseCase
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.account.ValidatePinResult

class PinFastLoginUseCaseImpl(
    private val fastLoginUseCase: FastLoginUseCase,
    private val accountDataStore: AccountDataStore,
    private val logFailureLoginEventUseCase: LogFailureLoginEventUseCase,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider
) : PinFastLoginUseCase {

    override suspend fun invoke(pin: String): PinFastLoginResult {
        welnoliaFirebaseProvider.logEvent("Logowanie_PINem")
        // Only UnVerified counts as a failure. Every other validation result falls to the success
        // branch.
        return when (val result = accountDataStore.validatePinWithAttempts(pin)) {
            is ValidatePinResult.UnVerified -> {
                welnoliaFirebaseProvider.logEvent("Wprowadzono_niepoprawny_pin_do_szybkiego_logowania")
                logFailureLoginEventUseCase(RegisterLoginModel(LogLoginType.PIN_FAILURE))
                // At zero remaining attempts an extra blocking event is logged, but the result is
                // still Fail(0), same as other failures.
                if (result.attemptsLeft == 0) {
                    welnoliaFirebaseProvider.logEvent("Zablokowano_szybkie_logowanie_kodem_pin")
                }
                PinFastLoginResult.Fail(result.attemptsLeft)
            }
            else -> {
                // The login is recorded as a PIN success, and the returned contracts are wrapped
                // unchanged in Success.
                val contracts = fastLoginUseCase(RegisterLoginModel(LogLoginType.PIN_SUCCESS))
                PinFastLoginResult.Success(contracts)
            }
        }
    }
}
