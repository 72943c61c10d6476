/*
 * Serializable record of a user's grouped agreement statuses; every field may be absent from input
 * and then defaults to null.
 */
package pl.welnolia.apimodels.api

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AgreementStatusDto(
    val id: Long? = null,
    val userId: String? = null,
    @Contextual
    val lastUpdated: LocalDateTime? = null,
    val agreementGroups: List<AgreementStatusItemGroupDto>? = null
)
