/*
 * One validation issue: key, message and error code, each null when absent.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class ServiceResponseValidationResult(
    val key: String? = null,
    val message: String? = null,
    val errorCode: String? = null
)
