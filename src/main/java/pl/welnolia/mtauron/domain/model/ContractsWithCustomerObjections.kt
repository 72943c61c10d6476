package pl.welnolia.mtauron.domain.model

import v7.b_2

/**
 * Unlike BaseContract, no field here accepts null; all four are required.
 */
data class ContractsWithCustomerObjections(
    val paymentDetails: b_2,
    val accountInformation: AccountInformation,
    val consentStatus: ConsentStatus,
    val canChangeToEInvoice: Boolean,
)
