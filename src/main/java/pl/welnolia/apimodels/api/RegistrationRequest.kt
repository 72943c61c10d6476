/*
 * Registration payload of credentials, identifying numbers and agreement approvals; each field
 * defaults to null, so decoding accepts it absent.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationRequest(
    val email: String? = null,
    val password: String? = null,
    val clientOrRecordNumber: String? = null,
    val personalNumber: String? = null,
    val nipNumber: String? = null,
    val agreements: List<AgreementApprovalDto>? = null
)
