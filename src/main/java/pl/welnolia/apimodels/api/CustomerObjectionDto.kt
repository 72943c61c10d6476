/*
 * Serializable objection data whose fields are all nullable and default to null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class CustomerObjectionDto(
    val hasObjectedToWebMarketing: Boolean? = null,
    @Contextual
    val consentStatus: ConsentStatus? = null,
)
