/*
 * Groups a customer's identifying numbers in one immutable record; any of them may be null.
 */
package pl.welnolia.mtauron.data.entities

data class CustomerIDNumbersEntity(
    val customerNumber: String?,
    val recordNumber: String?,
    val area: String?,
    val settlementUnit: String?,
    val fullRecordNumber: String?,
    val ppeNumber: String?,
)
