/*
 * Dispatches one input on kind: 0 and 1 cast it to AuthorizationModel or AccountModel and pass it
 * with prefix to AccountDataStoreImpl, while any other kind treats it as a String.
 */
package pl.welnolia.mtauron.settings.local.account

import androidx.compose.material3.E_2

import s7.j_2

/**
 * Function shared by the account data store; [kind] selects which mapping runs
 * with the captured [prefix].
 */
class AccountValueMapper(
    @JvmField val prefix: String,
    @JvmField val kind: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> AccountDataStoreImpl.updateAuthorization(prefix, p1 as AuthorizationModel)
            1 -> AccountDataStoreImpl.updateAccount(prefix, p1 as AccountModel)
            else -> {
                var value = p1 as String

                if (j_2.l0(value)) {
                    // A value shorter than prefix is replaced by prefix, so a length of 3 against
                    // 5 yields prefix.
                    if (value.length < prefix.length) {
                        value = prefix
                    }
                } else {
                    value = E_2.i(prefix, value)
                }
                value
            }
        }
    }
}
