/*
 * Holds a meter's reading-window day counts and derives the number to show and the label to pair
 * with it, checking daysToSendReading first and daysUntilCanSendReading second.
 */
package pl.welnolia.mtauron.domain.model.meterDetails

import org.jetbrains.compose.resources.StringResource
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.daysLeft
import mtauron.composeapp.generated.resources.daysLeft2

data class StatusBar(
     val daysToSendReading: Int?,
     val daysUntilCanSendReading: Int?,
     val periodLength: Int?
) {
    /**
     * Runs at construction, so a StatusBar with both counts null throws; for example (null, 5, 30)
     * gives days = 5.
     */
    val days = daysToSendReading ?: daysUntilCanSendReading
    ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Uses the same order of checks as days, so the label matches whichever count supplied the
     * number.
     */
    val preReadingTypeText: StringResource?  =  if (daysToSendReading != null) Res.string.daysLeft
    else if (daysUntilCanSendReading != null) Res.string.daysLeft2
    else null
}
