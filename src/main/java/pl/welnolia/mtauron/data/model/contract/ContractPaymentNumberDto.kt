/*
 * Holds the account, recipient and payment name for one payment type.
 */
package pl.welnolia.mtauron.data.model.contract

data class ContractPaymentNumberDto(
    val type: ContractPaymentType,
    val accountNumber: String?,
    val recipientName: String?,
    val paymentName: String?
)
