/*
 * Declares read-write per-user values such as email, dialog dates and counters, plus a default
 * phone-update-date helper and a clear operation for implementers.
 */
package pl.welnolia.mtauron.core.sharedPref.personal

interface WelnoliaPersonalDataStorage {
    var showContractRenewalDialogEnabled: Boolean
    var phoneNumberChangeDialogDate: String
    var email: String
    var counterNotificationShown: Boolean
    var rateMeDialogDate: String
    var rateMeIncrement: Int
    var isAfterMigration: Boolean

    fun defaultNextUpdatePhoneNumberDate(): String

    fun clear()
}
