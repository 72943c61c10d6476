/*
 * Holds the balance screen state, seeded with the customer numbers taken from BalanceParameters,
 * and loads the balance from BalanceRepository into an Async field that starts as Uninitialized. A
 * load starts only when initialize or getBalance is called.
 */
package pl.welnolia.mtauron.features.main.balanceDetails

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.BalanceRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.features.main.balanceDetails.models.Balance

class BalanceViewModel(
    private val balanceRepository: BalanceRepository,
    parameters: BalanceParameters,
) : BaseViewModel<BalanceViewModel.BalanceState, Unit>(BalanceState(parameters)) {
    /**
     * Each load result replaces only balanceRequest through copy, so customerIDNumbers keeps the
     * value given at construction.
     */
    data class BalanceState(
        val customerIDNumbers: CustomerIDNumbers,
        val balanceRequest: Async<Balance> = Uninitialized,
    ) {
        constructor(parameters: BalanceParameters) : this(
            customerIDNumbers = parameters.customerIDNumbers,
        )
    }

    fun getBalance() {
        intent {
            async {
                // A null customer number is passed on as an empty string, so the request is still
                // made.
                balanceRepository.getBalance(state.customerIDNumbers.customerNumber.orEmpty())
            }.execute { balance ->
                state.copy(balanceRequest = balance)
            }
        }
    }

    fun initialize() {
        getBalance()
    }
}
