/*
 * Reading history response with an optional date range and an optional list of zones.
 */
package pl.welnolia.mtauron.data.model.archive

data class ReadingResponse(val dateRange: DateRange?, val zones: List<Zone>?)
