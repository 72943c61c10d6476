/*
 * Holds whether a checked email address is already taken; the flag is mutable.
 */
package pl.welnolia.mtauron.features.intro.registration.models

data class CheckEmailResponse(var isTaken: Boolean)
