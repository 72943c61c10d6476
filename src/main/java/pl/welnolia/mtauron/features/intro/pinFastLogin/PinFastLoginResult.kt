/*
 * Outcome of a PIN fast login: success carries the agreements, and failure carries the number of
 * attempts left.
 */
package pl.welnolia.mtauron.features.intro.pinFastLogin

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement

sealed class PinFastLoginResult {
    data class Success(val terms: ImmutableList<Agreement>): PinFastLoginResult()
    data class Fail(val attemptsLeft: Int): PinFastLoginResult()
}
