/*
 * Describes one payment destination of a given type; every text field is nullable.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment.models

data class ContractPaymentNumber(
    val type: ContractPaymentType,
    val accountNumber: String?,
    val recipientName: String?,
    val paymentName: String?
)
