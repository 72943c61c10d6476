/*
 * One agreement with its acceptance flag; agreementId is serialized under the key "agreement_Id",
 * not its property name.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgreementStatusItemDto(
    val id: Long? = null,
    val agreement: AgreementDto? = null,
    val isAccepted: Boolean? = null,
    @SerialName("agreement_Id")
    val agreementId: Long? = null,
)
