/*
 * Four values pairing payment or creation with newest or oldest.
 */
package pl.welnolia.mtauron.data.model

enum class DateFilter {
    NEWEST_PAYMENT, OLDEST_PAYMENT, NEWEST_CREATION, OLDEST_CREATION
}
