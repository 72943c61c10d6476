/*
 * Holds one mutable success flag that has no default, so it must be given.
 */
package pl.welnolia.mtauron.data.model.register

class RegistrationApproveResponse(
    var isSuccess: Boolean
)
