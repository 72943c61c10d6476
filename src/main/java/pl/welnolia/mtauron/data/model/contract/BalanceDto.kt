/*
 * Holds nine mutable, nullable balance amounts: comprehensive, due and undue totals, each also
 * with NO and EE variants.
 */
package pl.welnolia.mtauron.data.model.contract

data class BalanceDto(
    var comprehensiveBalance: Double?,
    var comprehensiveBalanceNO: Double?,
    var comprehensiveBalanceEE: Double?,
    var dueBalance: Double?,
    var dueBalanceNO: Double?,
    var dueBalanceEE: Double?,
    var undueBalance: Double?,
    var undueBalanceNO: Double?,
    var undueBalanceEE: Double?
)
