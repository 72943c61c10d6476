/*
 * Keeps the counter-notification flag in personal-data storage. markAsShown only ever sets it to
 * true, so nothing in this class resets it.
 */
package pl.welnolia.mtauron.core.handlers.counterNotification

import pl.welnolia.mtauron.core.sharedPref.personal.WelnoliaPersonalDataStorage

class WelnoliaCounterNotificationHandlerImpl(
    private val welnoliaPersonalDataStorage: WelnoliaPersonalDataStorage
) : WelnoliaCounterNotificationHandler {
    override fun markAsShown() {
        welnoliaPersonalDataStorage.counterNotificationShown = true
    }

    override fun hasBeenShown(): Boolean {
        return welnoliaPersonalDataStorage.counterNotificationShown
    }
}
