/*
 * Pairs a phone number with a contract count; either may be null.
 */
package pl.welnolia.mtauron.domain.model

data class CustomerPhoneNumber(val numberOfContracts: Int?, val phoneNumber: String?)
