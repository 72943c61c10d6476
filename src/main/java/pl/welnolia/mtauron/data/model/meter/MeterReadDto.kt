/*
 * Pairs a reading zone with an optional reading, a tariff, a value and an enabled flag.
 */
package pl.welnolia.mtauron.data.model.meter

data class MeterReadDto (
    var tarrif: String = "",
    var type: ReadingZone,
    var reading: Reading?,
    var value: Int=0,
    var isEnabled: Boolean= false

    )
