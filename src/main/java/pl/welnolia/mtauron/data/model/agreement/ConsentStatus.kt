/*
 * The three consent states that CustomerObjectionDto can carry.
 */
package pl.welnolia.mtauron.data.model.agreement

enum class ConsentStatus { NoInformation, Granted, Revoked }
