/*
 * Holds one meter reading as a nullable date string, value and tariff zone.
 */
package pl.welnolia.mtauron.data.model.meter

import java.math.BigDecimal

data class Reading(
    var date: String?,
    var value: BigDecimal?,
    var zone: ReadingZone?
)
