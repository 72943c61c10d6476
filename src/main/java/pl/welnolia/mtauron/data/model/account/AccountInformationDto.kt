/*
 * Holds two account flags and a login; every field is nullable, so callers must handle missing
 * values.
 */
package pl.welnolia.mtauron.data.model.account

data class AccountInformationDto(val canRenew: Boolean?, val hasTechnicianService: Boolean?, val login: String?)
