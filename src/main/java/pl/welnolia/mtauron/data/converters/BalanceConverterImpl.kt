/*
 * Converts the API balance into a Balance whose nine amounts each become BigDecimal through
 * PaymentConverterImpl, keeping absent amounts null.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.BalanceDto
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.balanceDetails.models.Balance

class BalanceConverterImpl : BalanceConverter {

    /**
     * Every field follows the same path. A null stays null through ?.; otherwise the value is read
     * as a Double and passed to toBigDecimal on a new PaymentConverterImpl made for that field.
     * Any change to how amounts are converted therefore belongs in
     * PaymentConverterImpl.toBigDecimal.
     */
    override fun fromDto(dto: BalanceDto): Balance {
        return Balance(
            comprehensiveBalance = dto.comprehensiveBalance?.toDouble()?.let {
                PaymentConverterImpl().toBigDecimal(it)
            },
            comprehensiveBalanceNO = dto.comprehensiveBalanceNO?.toDouble()?.let {
                PaymentConverterImpl().toBigDecimal(it)
            },
            comprehensiveBalanceEE = dto.comprehensiveBalanceEE?.toDouble()?.let {
                PaymentConverterImpl().toBigDecimal(it)
            },
            dueBalance = dto.dueBalance?.toDouble()?.let {
                PaymentConverterImpl().toBigDecimal(it)
            },
            dueBalanceNO = dto.dueBalanceNO?.toDouble()?.let {
                PaymentConverterImpl().toBigDecimal(it)
            },
            dueBalanceEE = dto.dueBalanceEE?.toDouble()?.let {
                PaymentConverterImpl().toBigDecimal(it)
            },
            undueBalance = dto.undueBalance?.toDouble()?.let {
                PaymentConverterImpl().toBigDecimal(it)
            },
            undueBalanceNO = dto.undueBalanceNO?.toDouble()?.let {
                PaymentConverterImpl().toBigDecimal(it)
            },
            undueBalanceEE = dto.undueBalanceEE?.toDouble()?.let {
                PaymentConverterImpl().toBigDecimal(it)
            }
        )
    }
}
