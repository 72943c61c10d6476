/*
 * JSON model with an optional isTaken flag, null when absent.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailCheckResponse(
    @SerialName("isTaken")
    val isTaken: Boolean? = null,
)
