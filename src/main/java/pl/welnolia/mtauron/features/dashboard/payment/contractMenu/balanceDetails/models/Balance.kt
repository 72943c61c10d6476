/*
 * Holds nine nullable BigDecimal amounts: comprehensive, due and undue balances, each as a plain
 * value plus NO and EE variants, any of which may be null.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.balanceDetails.models

import java.math.BigDecimal

data class Balance(
    val comprehensiveBalance: BigDecimal?,
    val comprehensiveBalanceNO: BigDecimal?,
    val comprehensiveBalanceEE: BigDecimal?,
    val dueBalance: BigDecimal?,
    val dueBalanceNO: BigDecimal?,
    val dueBalanceEE: BigDecimal?,
    val undueBalance: BigDecimal?,
    val undueBalanceNO: BigDecimal?,
    val undueBalanceEE: BigDecimal?,
)
