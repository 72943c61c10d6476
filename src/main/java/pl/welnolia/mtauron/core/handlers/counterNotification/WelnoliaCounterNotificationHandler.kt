/*
 * Contract for a persisted flag that records whether the counter notification was shown.
 */
package pl.welnolia.mtauron.core.handlers.counterNotification

interface WelnoliaCounterNotificationHandler {
    fun markAsShown()
    fun hasBeenShown(): Boolean
}
