/*
 * Lists the kinds of entries a PaymentArchiveModelEntity row can record.
 */
package pl.welnolia.mtauron.data.database.entities

enum class PaymentTypeEntity {
    PAYMENT,
    RETURN,
    SUBTRACT,
}
