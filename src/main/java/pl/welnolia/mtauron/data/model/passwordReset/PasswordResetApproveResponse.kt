/*
 * Wraps one mutable success flag; equality is by identity, not value.
 */
package pl.welnolia.mtauron.data.model.passwordReset

class PasswordResetApproveResponse(
  var isSuccess: Boolean
)
