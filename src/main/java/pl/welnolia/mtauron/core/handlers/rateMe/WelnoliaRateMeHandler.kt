/*
 * Contract for deciding when to show a rate-me dialog and for counting how often it was shown.
 */
package pl.welnolia.mtauron.core.handlers.rateMe

interface WelnoliaRateMeHandler {
    fun showRateMeDialog(): Boolean
    fun disableRateMe()
    fun getRateMeShownTimes(): Int
}
