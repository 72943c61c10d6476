/*
 * Decides, for a given date, whether the rate prompt should appear now.
 */
package pl.welnolia.mtauron.ui.rateMe

import java.util.Date

interface RateMeHandler {
    fun shouldShowRateMe(date: Date): Boolean
}
