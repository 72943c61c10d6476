/*
 * Loads the payment account data for one customer's ID numbers as soon as the screen model is
 * built, and keeps the request's progress in the screen state. The state starts from the
 * navigation parameters with the request Uninitialized. getAccountNumbers runs the repository call
 * inside intent and writes each Async result back into the state through copy.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

import y7.b

class AccountNumbersForPaymentScreenModel(
    private val contractRepository: ContractRepository,
    parameters: AccountNumbersForPaymentParameters
) : BaseScreenModel<AccountNumbersForPaymentScreenModel.AccountNumbersForPaymentState, Unit>(
    AccountNumbersForPaymentScreenModel.AccountNumbersForPaymentState(parameters)
) {

    data class AccountNumbersForPaymentState(
        val customerIDNumbers: CustomerIDNumbers,
        val accountNumbersRequest: Async<b> = Uninitialized
    ) {
        constructor(parameters: AccountNumbersForPaymentParameters) : this(
            customerIDNumbers = parameters.customerIDNumbers
        )
    }

    init {
        // Calling getAccountNumbers again later reruns the same lookup with the unchanged
        // customerIDNumbers.
        getAccountNumbers()
    }

    fun getAccountNumbers() {
        intent(true) {
            async {
                contractRepository.getPaymentAccount(state.customerIDNumbers)
            }.execute { state.copy(accountNumbersRequest = it) }
        }
    }
}
