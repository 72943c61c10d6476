/*
 * Both fields default to null, so the class can be built with no arguments.
 */
package pl.welnolia.mtauron.data.model.passwordReset

class PasswordResetResponse(
  var emailSent: Boolean? = null,

  var token: String? = null
)
