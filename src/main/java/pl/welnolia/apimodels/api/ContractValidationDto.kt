package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

/**
 * Both regexes default to null, so payloads omitting either still decode.
 */
@Serializable
data class ContractValidationDto(
    /** Phone number validation regex. */
    val phoneRegex: String? = null,
    /** Email validation regex. */
    val emailRegex: String? = null
)
