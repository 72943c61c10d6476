/*
 * Keeps an AccountModel per user e-mail and reads or rewrites the current user's copy for tokens,
 * PIN or biometric fast login, PIN attempt counting and one-off dialog flags. Reads go through
 * getDataForCurrentUser, which may yield null. Writes go through putDataForCurrentUser, which
 * takes a lambda that returns a modified copy of the model. Many getters wrap the result in
 * requireNotNull, so they throw IllegalArgumentException when the current user has no stored data.
 * PIN checking is layered: validatePinWithAttempts calls onlyValidatePin, then resets or lowers
 * the attempt counter and reads it back.
 */
package pl.welnolia.mtauron.settings.local.account

import kotlinx.datetime.LocalDateTime
import pl.welnolia.mtauron.settings.local.DataStoreCreator
import pl.welnolia.mtauron.core.sharedPref.security.SecurityModelFastLoginType
import pl.welnolia.mtauron.settings.local.WelnoliaBcrypt
import pl.welnolia.mtauron.settings.local.personal.PersonalDataStoreModel
import pl.welnolia.mtauron.settings.local.security.SecurityModel

class AccountDataStoreImpl constructor(
    dataStoreCreator: DataStoreCreator,
) : AccountDataStoreForUser(
        AccountModel.serializer(),
        dataStoreCreator,
        FILE_NAME,
    ) {
    /**
     * Does nothing unless both an e-mail and a security model are present. The e-mail becomes the
     * storage key, the dialog flags come from the personal model, and the energy advisor flag
     * comes from the caller.
     */
    suspend fun initialize(
        personalDataStoreModel: PersonalDataStoreModel?,
        securityModel: SecurityModel?,
        canShowEnergyAdvisor: Boolean,
    ) {
        val email = personalDataStoreModel?.email
        if (email != null && securityModel != null) {
            val accountModel =
                AccountModel(
                    email,
                    personalDataStoreModel.phoneNumberChangeDialogDate,
                    personalDataStoreModel.counterNotificationShown,
                    personalDataStoreModel.isContractRenewalDialogEnabled,
                    canShowEnergyAdvisor,
                    with(SecurityModel) { securityModel.toNew() },
                )
            // Replaces whatever was stored for this e-mail
            putData(email) { accountModel }
        }
    }

    /**
     * Only the access token is checked here. A missing refresh token still counts as logged in.
     */
    override suspend fun isLoggedIn(): Boolean {
        val data = getDataForCurrentUser()
        return data?.securityModel?.accessToken != null
    }

    override suspend fun getAccessToken(): String? {
        val data = getDataForCurrentUser()
        return data?.securityModel?.accessToken
    }

    override suspend fun getPin(): String? {
        val data = getDataForCurrentUser()
        return data?.securityModel?.pin
    }

    override suspend fun getFastLoginType(): FastLoginType {
        val data = getDataForCurrentUser()
        // Without a stored security model there is no fast login
        val securityModel = data?.securityModel ?: return FastLoginType.None
        return when (securityModel.fastLoginType) {
            SecurityModelFastLoginType.None -> FastLoginType.None
            // Biometric carries whether the PIN attempts are used up. For example, pinAttemptsLeft
            // of 0 gives Biometric(true) and 2 gives Biometric(false).
            SecurityModelFastLoginType.Biometric -> FastLoginType.Biometric(securityModel.pinAttemptsLeft < 1)
            SecurityModelFastLoginType.Pin -> FastLoginType.Pin(securityModel.pinAttemptsLeft)
        }
    }

    override suspend fun setNewTokens(
        accessToken: String,
        refreshToken: String,
    ) {
        putDataForCurrentUser { accountModel ->
            accountModel.copyWithSecurityModel { it.copy(accessToken = accessToken, refreshToken = refreshToken) }
        }
    }

    /**
     * The count is stored as given, with no range check.
     */
    override suspend fun setFastLoginAttempts(newCount: Int) {
        putDataForCurrentUser { data -> data.copyWithSecurityModel { it.copy(pinAttemptsLeft = newCount) } }
    }

    override suspend fun getTokens(): Tokens {
        // Throws when the current user has no stored security model, unlike getAccessToken, which
        // returns null in that case.
        val securityModel = requireNotNull(getDataForCurrentUser()?.securityModel)
        return Tokens(securityModel.accessToken, securityModel.refreshToken)
    }

    override suspend fun blockFastLogin() {
        // A count of 0 makes getFastLoginType report Biometric(true).
        setFastLoginAttempts(0)
    }

    override suspend fun availablePinAttempts(): Int {
        val data = getDataForCurrentUser()
        return requireNotNull(data?.securityModel?.pinAttemptsLeft)
    }

    /**
     * Compares the plain PIN with the stored bcrypt hash. Throws when no PIN is stored, which is
     * the case after setBiometric or removeFastLogin.
     */
    override suspend fun onlyValidatePin(pin: String): Boolean {
        val userPin = requireNotNull(getPin())
        return WelnoliaBcrypt.compare(pin, userPin)
    }

    override suspend fun setPin(pin: String) {
        // Only the bcrypt hash of the PIN is stored
        val hash = WelnoliaBcrypt.hashValue(pin)
        putDataForCurrentUser { data ->
            data.copyWithSecurityModel {
                // Setting a new PIN also restores the full attempt count.
                it.copy(fastLoginType = SecurityModelFastLoginType.Pin, pin = hash, pinAttemptsLeft = MAX_PIN_ATTEMPTS)
            }
        }
    }

    override suspend fun setBiometric() {
        putDataForCurrentUser { data ->
            data.copyWithSecurityModel {
                // The PIN hash is cleared here, so onlyValidatePin throws afterwards until setPin
                // is called again.
                it.copy(fastLoginType = SecurityModelFastLoginType.Biometric, pin = null, pinAttemptsLeft = MAX_PIN_ATTEMPTS)
            }
        }
    }

    override suspend fun removeFastLogin() {
        putDataForCurrentUser { data ->
            data.copyWithSecurityModel {
                // pinAttemptsLeft is left unchanged, so a blocked count stays in place if a PIN or
                // biometric login is set up again.
                it.copy(fastLoginType = SecurityModelFastLoginType.None, pin = null)
            }
        }
    }

    /**
     * There is no lower bound, so repeated failures can push the count below zero.
     */
    override suspend fun minusOnePinAttempt() {
        putDataForCurrentUser { data ->
            data.copyWithSecurityModel { it.copy(pinAttemptsLeft = it.pinAttemptsLeft - 1) }
        }
    }

    override suspend fun canShowEnergyAdvisorForUser(): Boolean {
        val data = getDataForCurrentUser()
        // Reading the flag and clearing it are two separate store calls. requireNotNull throws
        // when the current user has no data.
        return when (requireNotNull(data?.canShowEnergyAdvisor)) {
            true -> {
                // The advisor is shown only once per user
                putDataForCurrentUser { it.copy(canShowEnergyAdvisor = false) }
                true
            }

            else -> false
        }
    }

    override suspend fun phoneNumberChangeDialogDate(): LocalDateTime {
        val data = getDataForCurrentUser()
        return requireNotNull(data?.phoneNumberChangeDialogDate)
    }

    override suspend fun changePhoneNumberChangeDialogDate(value: LocalDateTime) {
        putDataForCurrentUser { it.copy(phoneNumberChangeDialogDate = value) }
    }

    override suspend fun isCounterNotificationShown(): Boolean {
        val data = getDataForCurrentUser()
        return requireNotNull(data?.counterNotificationShown)
    }

    override suspend fun changeCounterNotificationShownState(shown: Boolean) {
        putDataForCurrentUser { it.copy(counterNotificationShown = shown) }
    }

    override suspend fun isContractRenewalDialogEnabled(): Boolean {
        val data = getDataForCurrentUser()
        return requireNotNull(data?.isContractRenewalDialogEnabled)
    }

    override suspend fun changeShowContractRenewalDialogEnabled(value: Boolean) {
        putDataForCurrentUser { it.copy(isContractRenewalDialogEnabled = value) }
    }

    /**
     * Each failed attempt lowers the stored count before it is read back. For example, with 3
     * attempts left, a wrong PIN stores 2 and returns UnVerified(2), while a correct PIN resets
     * the count to MAX_PIN_ATTEMPTS.
     */
    override suspend fun validatePinWithAttempts(pin: String): ValidatePinResult =
        if (onlyValidatePin(pin)) {
            setFastLoginAttempts(MAX_PIN_ATTEMPTS)
            ValidatePinResult.Verified
        } else {
            minusOnePinAttempt()
            ValidatePinResult.UnVerified(availablePinAttempts())
        }

    companion object {
        /**
         * Name of the file passed to the base store through the constructor.
         */
        private const val FILE_NAME = "account.preferences_pb"
    }
}
