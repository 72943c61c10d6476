/*
 * Customer identification numbers for a contract; every field may be null.
 */
package pl.welnolia.mtauron.data.database.entities

data class CustomerIDNumbersEntity(
    val customerNumber: String?,
    val recordNumber: String?,
    val area: String?,
    val settlementUnit: String?,
    val fullRecordNumber: String?
)
