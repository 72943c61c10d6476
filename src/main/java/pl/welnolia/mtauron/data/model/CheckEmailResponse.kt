/*
 * Holds one flag telling whether the checked email is taken.
 */
package pl.welnolia.mtauron.data.model

data class CheckEmailResponse(
        var isTaken: Boolean
)
