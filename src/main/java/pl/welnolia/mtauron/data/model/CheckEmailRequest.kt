/*
 * Request body carrying the single email address to be checked.
 */
package pl.welnolia.mtauron.data.model

data class CheckEmailRequest(
        var email: String
)
