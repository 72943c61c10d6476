package pl.welnolia.mtauron.core.sharedPref.personal

import java.time.LocalDateTime

/**
 * The getters return nullable values, even for the flags, so callers must handle null themselves.
 * initialize takes no date, so the phone number change date changes only through
 * changePhoneNumberChangeDialogDate.
 */
interface WelnoliaPersonalDataStore {

    /**
     * The current user's email in the data store.
     */
    suspend fun getEmail(): String?

    /**
     * The current show date for phone number change
     */
    suspend fun phoneNumberChangeDialogDate(): LocalDateTime?

    /**
     * Whether the counter notification has been shown.
     */
    suspend fun isCounterNotificationShown(): Boolean?

    /**
     * Whether the contract renewal dialog is enabled.
     */
    suspend fun isContractRenewalDialogEnabled(): Boolean?
    /**
     * Changes the current date for phone number change, [dateTime].
     */
    suspend fun changePhoneNumberChangeDialogDate(dateTime: LocalDateTime)

    /**
     * Changes counter notification shown state to [isShown].
     */
    suspend fun changeCounterNotificationShownState(isShown: Boolean)

    /**
     * Changes contract renewal dialog visible enabled state to [enabled].
     */
    suspend fun changeShowContractRenewalDialogEnabled(enabled: Boolean)

    /**
     * Clears the personal data in the data store.
     */
    suspend fun clear()

    /**
     * Initializes the personal datastore with [email], [counterNotificationShown]
     * and [showContractRenewalDialogEnabled].
     */
    suspend fun initialize(
        email: String?,
        counterNotificationShown: Boolean?,
        showContractRenewalDialogEnabled:Boolean?
    )

    /**
     * Stores the [email] of the current user.
     */
    suspend fun setNewUser(email: String)
}
