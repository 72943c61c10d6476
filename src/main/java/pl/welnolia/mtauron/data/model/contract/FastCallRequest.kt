/*
 * Wraps a single non-null phone number in a request object.
 */
package pl.welnolia.mtauron.data.model.contract

class FastCallRequest (
    val phoneNumber: String
)
