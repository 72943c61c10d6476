/*
 * JSON model for an optional offerCalculatorLink, whose serializer is resolved contextually from
 * the format's serializers module.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetContactCalculatorDto(
    @SerialName("offerCalculatorLink")
    @Contextual
    val offerCalculatorLink: String? = null,
)
