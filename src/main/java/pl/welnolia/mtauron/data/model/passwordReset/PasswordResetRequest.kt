/*
 * Carries one read-only email string; as a plain class, it has no generated equals.
 */
package pl.welnolia.mtauron.data.model.passwordReset

class PasswordResetRequest(
  val email: String
)
