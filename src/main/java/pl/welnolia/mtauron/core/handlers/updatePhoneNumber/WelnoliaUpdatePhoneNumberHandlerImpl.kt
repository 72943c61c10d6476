/*
 * Decides when to prompt for a phone number update by keeping a due date in personal storage as a
 * JSON date string. Once the stored date has passed, showChangePhoneNumberDialog returns true and
 * moves the date to the storage default, and askLaterChangePhoneNumberDialog postpones it by 7
 * days from now.
 */
package pl.welnolia.mtauron.core.handlers.updatePhoneNumber

import java.time.LocalDateTime
import pl.welnolia.mtauron.core.converters.DateTimeConverter
import pl.welnolia.mtauron.core.sharedPref.personal.WelnoliaPersonalDataStorage

class WelnoliaUpdatePhoneNumberHandlerImpl(
    private val welnoliaPersonalDataStorage: WelnoliaPersonalDataStorage,
    private val converter: DateTimeConverter
) : WelnoliaUpdatePhoneNumberHandler {

    private fun setupShowChangePhoneNumberDialog() {
        welnoliaPersonalDataStorage.phoneNumberChangeDialogDate =
            welnoliaPersonalDataStorage.defaultNextUpdatePhoneNumberDate()
    }

    override fun askLaterChangePhoneNumberDialog() {
        welnoliaPersonalDataStorage.phoneNumberChangeDialogDate =
            converter.dateTimeToJson(LocalDateTime.now().plusDays(7))
    }

    override fun showChangePhoneNumberDialog(): Boolean {
        // With no stored date, the dialog is never offered.
        val dateTime =
            welnoliaPersonalDataStorage.phoneNumberChangeDialogDate ?: return false

        // Uses >=, so a date equal to now already counts as due.
        val isAfter = LocalDateTime.now() >= converter.dateTimeFromJson(dateTime)

        if (isAfter) {
            setupShowChangePhoneNumberDialog()
            return true
        }

        return false
    }
}
