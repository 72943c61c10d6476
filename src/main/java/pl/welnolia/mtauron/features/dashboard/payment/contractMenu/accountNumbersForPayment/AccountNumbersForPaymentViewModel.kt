/*
 * Loads the payment account list for one customer's ID numbers as soon as the view model is
 * created. The state keeps the ID numbers taken from the parameters together with the request
 * status. The status starts as Uninitialized and is replaced by each value that execute delivers.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment

import account.AgreementList
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

class AccountNumbersForPaymentViewModel(
    private val contractRepository: ContractRepository, parameters: AccountNumbersForPaymentParameters
) : BaseViewModel<AccountNumbersForPaymentViewModel.AccountNumbersForPaymentState, Unit>(
    AccountNumbersForPaymentViewModel.AccountNumbersForPaymentState(parameters)
) {
    data class AccountNumbersForPaymentState(
        val customerIDNumbers: CustomerIDNumbers,
        val accountNumbersRequest: Async<AgreementList> = Uninitialized
    ) {
        /**
         * Copies only the customer ID numbers from the parameters, so the request status starts as
         * Uninitialized.
         */
        constructor(parameters: AccountNumbersForPaymentParameters) : this(parameters.customerIDNumbers)
    }

    init {
        // Starts the load once at construction; the method stays public so it can be called again
        // to reload.
        getAccountNumbers()
    }

    fun getAccountNumbers() {
        intent(true) {
            async(this) {
                // Reads the ID numbers from the current state when the call runs.
                contractRepository.getPaymentAccount(state.customerIDNumbers)
            }.execute {
                state.copy(accountNumbersRequest = it)
            }
        }
    }
}
