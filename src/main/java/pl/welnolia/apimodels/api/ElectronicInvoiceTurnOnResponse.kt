/*
 * Serializable reply with one nullable success flag, null when the field is absent.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class ElectronicInvoiceTurnOnResponse(
    val isSuccess: Boolean? = null
)
