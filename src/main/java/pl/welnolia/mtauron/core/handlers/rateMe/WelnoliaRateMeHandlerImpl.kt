/*
 * Schedules the rate-me dialog through a due date that is kept as a JSON string in personal-data
 * storage and converted with DateTimeConverter. A separate counter records each showing.
 */
package pl.welnolia.mtauron.core.handlers.rateMe

import java.time.LocalDateTime

import pl.welnolia.mtauron.core.converters.DateTimeConverter
import pl.welnolia.mtauron.core.sharedPref.personal.WelnoliaPersonalDataStorage

class WelnoliaRateMeHandlerImpl(
    private val welnoliaPersonalDataStorage: WelnoliaPersonalDataStorage,
    private val dateTimeConverter: DateTimeConverter
) : WelnoliaRateMeHandler {

    /**
     * Moves the due date seven days past now, so the dialog returns a week later at the earliest.
     */
    private fun setupLaterDate(): Unit = welnoliaPersonalDataStorage.run {
        rateMeDialogDate = dateTimeConverter.dateTimeToJson(LocalDateTime.now().plusDays(7))
    }

    /**
     * Once the date is null, showRateMeDialog always returns false, because nothing in this class
     * sets the date again.
     */
    override fun disableRateMe(): Unit = welnoliaPersonalDataStorage.run {
        rateMeDialogDate = null
    }

    override fun getRateMeShownTimes(): Int = welnoliaPersonalDataStorage.rateMeIncrement

    override fun showRateMeDialog(): Boolean {
        val dialogDate =
            welnoliaPersonalDataStorage.rateMeDialogDate ?: return false
        // For example, with the date due at noon, a call at 12:01 returns true, moves the date a
        // week ahead and raises the count from 2 to 3.
        if (LocalDateTime.now() >= dateTimeConverter.dateTimeFromJson(dialogDate)) {
            setupLaterDate()
            welnoliaPersonalDataStorage.rateMeIncrement += 1
            return true
        }
        return false
    }
}
