/*
 * Wraps one nullable token string, which callers must null-check before use.
 */
package pl.welnolia.mtauron.data.model.account

class UserTokenDto(val token: String?)
