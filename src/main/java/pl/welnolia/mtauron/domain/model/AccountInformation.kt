/*
 * Immutable flags for an account: renewal eligibility, technician service and energy assistant
 * display.
 */
package pl.welnolia.mtauron.domain.model

data class AccountInformation(
    val canRenew: Boolean,
    val hasTechnicianService: Boolean,
    val displayEnergyAssistant: Boolean
)
