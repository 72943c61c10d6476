/*
 * Request body carrying the single client number to be checked.
 */
package pl.welnolia.mtauron.data.model

data class CheckClientNumberRequest(
        var clientNumber: String
)
