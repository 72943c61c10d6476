/*
 * Holds end and start as unparsed nullable strings; positional construction takes end first.
 */
package pl.welnolia.mtauron.data.model.archive

data class DateRange(val end: String?, val start: String?)
