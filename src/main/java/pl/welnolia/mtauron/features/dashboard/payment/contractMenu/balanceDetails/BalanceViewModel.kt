/*
 * Holds the balance details state, which starts from the passed customer ID numbers. Once
 * initialize is called, it requests the balance through the repository and stores each Async value
 * of that request in balanceRequest.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.balanceDetails

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.BalanceRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.balanceDetails.models.Balance

class BalanceViewModel (
    private val balanceRepository: BalanceRepository,
    parameters: BalanceParameters
) :
    BaseViewModel<BalanceViewModel.BalanceState, Unit>(
        initialState = BalanceState(parameters = parameters)
    ) {

    fun getBalance() {
        intent(true) {
            async {
                // A missing customer number is sent as an empty string instead of skipping the
                // request.
                balanceRepository.getBalance(state.customerIDNumbers.customerNumber ?: "")
            }.execute { state.copy(balanceRequest = it) }
        }
    }

    fun initialize() {
        getBalance()
    }

    data class BalanceState(
        val customerIDNumbers: CustomerIDNumbers,
        val balanceRequest: Async<Balance> = Uninitialized,
    ) {
        /**
         * Builds the state straight from the parameters, leaving balanceRequest Uninitialized
         * until getBalance runs.
         */
        constructor(parameters: BalanceParameters) : this(parameters.customerIDNumbers)
    }
}
