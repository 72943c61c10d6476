/*
 * Carries email and phone regex patterns as nullable strings for input validation.
 */
package pl.welnolia.mtauron.data.model.contract

data class ContractValidationDto(var emailRegex: String?, var phoneRegex: String?)
