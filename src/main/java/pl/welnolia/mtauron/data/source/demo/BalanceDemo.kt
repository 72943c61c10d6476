/*
 * Declares one read-only balance DTO property, with no parameters and no update operation.
 */
package pl.welnolia.mtauron.data.source.demo

import pl.welnolia.apimodels.api.BalanceDto

internal interface BalanceDemo {
    val balance: BalanceDto
}
