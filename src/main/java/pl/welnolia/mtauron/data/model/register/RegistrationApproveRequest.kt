/*
 * Carries one optional token, null by default and mutable after construction.
 */
package pl.welnolia.mtauron.data.model.register

class RegistrationApproveRequest(
    var token: String? = null
)
