/*
 * Login result pairing the immutable list of agreements with a flag that marks a first login.
 */
package pl.welnolia.mtauron.features.intro.login.models

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement

data class LoginResponse(
    val agreements: ImmutableList<Agreement>,
    val isFirstLogin: Boolean
)
