/*
 * Decides when to show the rate prompt from session state. It never shows after the opt-out flag
 * is set. The first showing waits seven days from first login, and later gaps grow with the show
 * count up to a cap.
 */
package pl.welnolia.mtauron.ui.rateMe

import java.util.Date
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.utils.getDifferenceInDays

class RateMeHandlerImpl(val userSession: IUserSession): RateMeHandler {

    companion object {
        const val FIRST_RATE_ME_DAYS_COUNT = 7
        const val ELSE_RATE_ME_DAYS_COUNT = 30
        const val MAX_INCREMENTE_TIMES = 3
    }

    /**
     * For example, one showing gives 30 days, two give 60, three give 90, and four or more stay at
     * 90.
     */
    private fun countRateMeDaysCount(): Int {
            val shownTimes = userSession.rateMeShownTimes()
            return if(shownTimes <= MAX_INCREMENTE_TIMES)
                shownTimes * ELSE_RATE_ME_DAYS_COUNT
            else
                ELSE_RATE_ME_DAYS_COUNT * MAX_INCREMENTE_TIMES
        }

    override fun shouldShowRateMe(nowDate: Date): Boolean {
        return if(userSession.dontShowRateMe())
            false
        else{
           if(userSession.rateMeShownTimes() == 0){
               // With no stored first login date, the current time is used as the start.
               val firstLoginDate = userSession.firstLoginDate() ?: Date()
               nowDate.getDifferenceInDays(firstLoginDate) >= FIRST_RATE_ME_DAYS_COUNT
            }
            else
               nowDate.getDifferenceInDays(userSession.rateMeShownDate()) >= countRateMeDaysCount()
        }
    }
}
