/*
 * Kotlinx-serializable record pairing a nullable agreementId with a nullable isApproved flag.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class AgreementApprovalDto(
    val agreementId: Long? = null,
    val isApproved: Boolean? = null
)
