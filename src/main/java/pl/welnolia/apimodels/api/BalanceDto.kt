/*
 * Carries nine optional balance amounts (comprehensive, due and undue), each plain and with NO and
 * EE variants, as a serializable transfer object.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input missing any field still decodes.
 */
@Serializable
data class BalanceDto(
    val comprehensiveBalance: Double? = null,
    val comprehensiveBalanceNO: Double? = null,
    val comprehensiveBalanceEE: Double? = null,
    val dueBalance: Double? = null,
    val dueBalanceNO: Double? = null,
    val dueBalanceEE: Double? = null,
    val undueBalance: Double? = null,
    val undueBalanceNO: Double? = null,
    val undueBalanceEE: Double? = null,
)
