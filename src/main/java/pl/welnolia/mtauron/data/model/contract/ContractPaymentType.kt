/*
 * Separates the two contract payment kinds: invoice payments and interest payments.
 */
package pl.welnolia.mtauron.data.model.contract

enum class ContractPaymentType {
    InvoicePayment,
    InterestPayment
}
