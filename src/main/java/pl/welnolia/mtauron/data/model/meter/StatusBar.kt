/*
 * Holds nullable day counts for the reading submission window and its period length.
 */
package pl.welnolia.mtauron.data.model.meter

import java.io.Serializable

data class StatusBar(
    var daysToSendReading: Int?,
    var daysUntilCanSendReading: Int?,
    var periodLength: Int?
) : Serializable
