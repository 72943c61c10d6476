/*
 * Serializable account details where every field defaults to null, so JSON missing any property
 * still decodes.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class AccountInformationDto(
    val login: String? = null,
    val canRenew: Boolean? = null,
    val canChangeToEInvoice: Boolean? = null,
    val hasTechnicianService: Boolean? = null,
    val displayEnergyAssistant: Boolean? = null
)
