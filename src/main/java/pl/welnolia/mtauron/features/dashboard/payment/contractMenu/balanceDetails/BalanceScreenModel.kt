/*
 * Fetches the balance for one customer as soon as the screen model is created, and exposes the
 * request's progress through the screen state. The state is seeded from the navigation parameters
 * with balanceRequest Uninitialized. getBalance calls the repository inside intent and copies each
 * Async result into balanceRequest.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.balanceDetails

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.BalanceRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.balanceDetails.models.Balance

class BalanceScreenModel(
    private val balanceRepository: BalanceRepository,
    parameters: BalanceParameters
) : BaseScreenModel<BalanceScreenModel.BalanceState, Unit>(
    BalanceScreenModel.BalanceState(parameters)
) {

    data class BalanceState(
        val customerIDNumbers: CustomerIDNumbers,
        val balanceRequest: Async<Balance> = Uninitialized
    ) {
        constructor(parameters: BalanceParameters) : this(
            customerIDNumbers = parameters.customerIDNumbers
        )
    }

    init {
        getBalance()
    }

    fun getBalance() {
        intent(true) {
            async {
                // A null customerNumber is passed on as an empty string, so the request still runs
                // instead of being skipped.
                balanceRepository.getBalance(state.customerIDNumbers.customerNumber ?: "")
            }.execute { state.copy(balanceRequest = it) }
        }
    }
}
