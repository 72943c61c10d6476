/*
 * Serializable group pairing one company's identifier and name with its agreement status items.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON uses key "company_Id" for companyId; absent fields decode as null.
 */
@Serializable
data class AgreementStatusItemGroupDto(
    @SerialName("company_Id")
    val companyId: Long? = null,
    val companyName: String? = null,
    val agreements: List<AgreementStatusItemDto>? = null,
)
