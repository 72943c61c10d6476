/*
 * Carries a customer's consent status as a single non-null value.
 */
package pl.welnolia.mtauron.data.model.agreement

class CustomerObjectionDto(val consentStatus: ConsentStatus)
