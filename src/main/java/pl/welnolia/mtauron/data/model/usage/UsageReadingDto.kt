/*
 * One meter usage reading: its from/to dates, day count, decimal value and chart x-position.
 */
package pl.welnolia.mtauron.data.model.usage

import java.math.BigDecimal

data class UsageReadingDto(
    val meterNumber: String?,

    var daysCount: Int?,

    val from: String?,

    val to: String?,

    var value: BigDecimal?,

    var chartXValue: Float
)
