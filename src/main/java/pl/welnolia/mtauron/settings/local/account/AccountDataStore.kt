/*
 * Declares the suspend calls through which the app reads and changes the signed-in user's tokens,
 * PIN, fast-login state and per-user dialog and notification flags, so every caller needs a
 * coroutine.
 */
package pl.welnolia.mtauron.settings.local.account

import kotlinx.datetime.LocalDateTime

/**
 * The signed-in user's account data and fast-login state; AccountDataStoreImpl keeps it per user.
 */
interface AccountDataStore {
    suspend fun getCurrentUser(): String?
    suspend fun setTokensOnFullLogin(token: String, refreshToken: String, login: String)
    suspend fun isFirstTimeLogin(user: String): Boolean
    suspend fun logout()
    suspend fun clear()
    suspend fun isLoggedIn(): Boolean
    suspend fun getAccessToken(): String?
    suspend fun getPin(): String?
    suspend fun getFastLoginType(): FastLoginType
    suspend fun setNewTokens(accessToken: String, refreshToken: String)
    suspend fun setFastLoginAttempts(newCount: Int)
    suspend fun getTokens(): Tokens
    suspend fun blockFastLogin()
    suspend fun availablePinAttempts(): Int
    /**
     * Returns a plain Boolean, whereas validatePinWithAttempts gives a ValidatePinResult.
     */
    suspend fun onlyValidatePin(pin: String): Boolean
    suspend fun setPin(pin: String)
    suspend fun setBiometric()
    suspend fun removeFastLogin()
    suspend fun minusOnePinAttempt()
    suspend fun canShowEnergyAdvisorForUser(): Boolean
    /**
     * The return type is non-null, so an implementation must give a date even before one was set.
     */
    suspend fun phoneNumberChangeDialogDate(): LocalDateTime
    suspend fun changePhoneNumberChangeDialogDate(value: LocalDateTime)
    suspend fun isCounterNotificationShown(): Boolean
    suspend fun changeCounterNotificationShownState(shown: Boolean)
    suspend fun isContractRenewalDialogEnabled(): Boolean
    suspend fun changeShowContractRenewalDialogEnabled(value: Boolean)
    suspend fun validatePinWithAttempts(pin: String): ValidatePinResult
}
