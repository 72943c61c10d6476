/*
 * Serializable request carrying an email, agreement approvals and customer ID numbers, each
 * nullable and defaulting to null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class ElectronicInvoiceTurnOnRequest(
    val email: String? = null,
    val agreements: List<AgreementApprovalDto>? = null,
    val customerIdNumbers: CustomerIdNumbersDto? = null
)
