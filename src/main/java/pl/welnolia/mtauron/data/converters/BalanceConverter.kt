/*
 * Converts a balance DTO into a Balance of BigDecimal amounts for the comprehensive, due and undue
 * totals and their NO and EE variants. All nine fields follow the same chain, and a null field
 * stays null.
 */
package pl.welnolia.mtauron.data.converters

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import pl.welnolia.apimodels.api.BalanceDto
import pl.welnolia.mtauron.features.main.balanceDetails.models.Balance

class BalanceConverter {
    fun toDomain(dto: BalanceDto) =
        Balance(
            comprehensiveBalance = dto.comprehensiveBalance?.toDouble()?.let { BigDecimal.fromDouble(it) },
            comprehensiveBalanceNO = dto.comprehensiveBalanceNO?.toDouble()?.let { BigDecimal.fromDouble(it) },
            comprehensiveBalanceEE = dto.comprehensiveBalanceEE?.toDouble()?.let { BigDecimal.fromDouble(it) },
            dueBalance = dto.dueBalance?.toDouble()?.let { BigDecimal.fromDouble(it) },
            dueBalanceNO = dto.dueBalanceNO?.toDouble()?.let { BigDecimal.fromDouble(it) },
            dueBalanceEE = dto.dueBalanceEE?.toDouble()?.let { BigDecimal.fromDouble(it) },
            undueBalance = dto.undueBalance?.toDouble()?.let { BigDecimal.fromDouble(it) },
            undueBalanceNO = dto.undueBalanceNO?.toDouble()?.let { BigDecimal.fromDouble(it) },
            undueBalanceEE = dto.undueBalanceEE?.toDouble()?.let { BigDecimal.fromDouble(it) },
        )
}
