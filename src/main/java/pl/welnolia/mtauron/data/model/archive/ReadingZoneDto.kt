/*
 * One meter reading with a string date, meter, source, type and BigDecimal value, all nullable.
 */
package pl.welnolia.mtauron.data.model.archive

import java.math.BigDecimal

data class ReadingZoneDto(val date: String?, val meterNumber: String?, val readingSource: ReadingSource?, val readingType: ReadingHistoryReadingType?, val value: BigDecimal?)
