/*
 * Moshi model whose single nullable flag stays null when absent from the JSON.
 */
package pl.welnolia.apimodels.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementNeedsApprovalDto(
    @Json(name = "needsApproval") val needsApproval: Boolean? = null
)
