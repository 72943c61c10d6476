/*
 * Immutable value pairing a payment type with optional account, recipient and payment names.
 */
package pl.welnolia.mtauron.features.main.accountNumbersForPayment.models

data class ContractPaymentNumber(
    val type: ContractPaymentType,
    val accountNumber: String?,
    val recipientName: String?,
    val paymentName: String?
)
