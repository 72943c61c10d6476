/*
 * Pairs a token with a new password; both fields stay mutable.
 */
package pl.welnolia.mtauron.data.model.passwordReset

data class PasswordResetApproveRequest(
  var token: String,

  var newPassword: String
)
