/*
 * Provides a demo balance parsed from a JSON asset through the injected parser.
 */
package pl.welnolia.mtauron.data.demo

import pl.welnolia.apimodels.api.BalanceDto
import pl.welnolia.mtauron.core.helpers.JsonParser
import pl.welnolia.mtauron.data.source.demo.BalanceDemo

class BalanceDemoImpl(
    private val jsonParser: JsonParser
) : BalanceDemo {
    override fun getBalance(): BalanceDto {
        // requireNotNull turns a null parse result into an IllegalArgumentException instead of
        // returning null.
        return requireNotNull(
            jsonParser.readFromAssets(
                "Balance/getBalance.json",
                BalanceDto::class.java
            )
        )
    }
}
