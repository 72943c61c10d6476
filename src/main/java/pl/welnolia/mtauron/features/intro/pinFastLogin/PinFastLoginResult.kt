package pl.welnolia.mtauron.features.intro.pinFastLogin

import v7.ContractList

/**
 * Outcome of a PIN login: contracts on success, remaining attempts on failure.
 */
sealed class PinFastLoginResult {
    data class Success(val terms: ContractList): PinFastLoginResult()
    data class Fail(val attemptsLeft: Int): PinFastLoginResult()
}
