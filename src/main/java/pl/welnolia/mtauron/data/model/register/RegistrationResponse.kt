/*
 * Both fields default to null, so a call with no arguments is valid.
 */
package pl.welnolia.mtauron.data.model.register

class RegistrationResponse(
    var emailSent: Boolean? = null,
    var token: String? = null
)
