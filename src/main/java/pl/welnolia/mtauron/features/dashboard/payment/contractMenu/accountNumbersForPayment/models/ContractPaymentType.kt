/*
 * Lists the two kinds of payment a ContractPaymentNumber can describe.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment.models

enum class ContractPaymentType {
    INVOICE_PAYMENT,
    INTEREST_PAYMENT,
}
