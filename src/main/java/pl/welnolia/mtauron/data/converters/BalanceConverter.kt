package pl.welnolia.mtauron.data.converters

import com.ionspin.kotlin.bignum.decimal.a_2
import pl.welnolia.apimodels.api.BalanceDto
import pl.welnolia.mtauron.features.main.balanceDetails.models.Balance

class BalanceConverter {
    /**
     * Each amount converts independently through Double. A missing value stays null rather than
     * becoming zero, and any digits beyond Double precision are lost.
     */
    fun toDomain(dto: BalanceDto) =
        Balance(
            comprehensiveBalance = dto.comprehensiveBalance?.toDouble()?.let { a_2.c(it) },
            comprehensiveBalanceNO = dto.comprehensiveBalanceNO?.toDouble()?.let { a_2.c(it) },
            comprehensiveBalanceEE = dto.comprehensiveBalanceEE?.toDouble()?.let { a_2.c(it) },
            dueBalance = dto.dueBalance?.toDouble()?.let { a_2.c(it) },
            dueBalanceNO = dto.dueBalanceNO?.toDouble()?.let { a_2.c(it) },
            dueBalanceEE = dto.dueBalanceEE?.toDouble()?.let { a_2.c(it) },
            undueBalance = dto.undueBalance?.toDouble()?.let { a_2.c(it) },
            undueBalanceNO = dto.undueBalanceNO?.toDouble()?.let { a_2.c(it) },
            undueBalanceEE = dto.undueBalanceEE?.toDouble()?.let { a_2.c(it) },
        )
}
