package pl.welnolia.mtauron.features.main.accountNumbersForPayment

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.models.ContractPaymentNumber
import kotlinx.collections.immutable.ImmutableList

class AccountNumbersForPaymentViewModel(
    private val contractRepository: ContractRepository,
    parameters: AccountNumbersForPaymentParameters,
) : BaseViewModel<AccountNumbersForPaymentViewModel.AccountNumbersForPaymentState, Unit>(
        initialState = AccountNumbersForPaymentState(parameters),
    ) {
    init {
        // Loading starts on creation; the screen's onReload calls this same method to reload.
        getAccountNumbers()
    }

    /**
     * Loads the payment account numbers of the customer into [AccountNumbersForPaymentState.accountNumbersRequest].
     */
    fun getAccountNumbers() {
        intent(registerIdling = true) {
            async {
                // customerIDNumbers comes from the parameters and is never changed, since execute
                // only copies in the request result.
                contractRepository.getPaymentAccount(state.customerIDNumbers)
            }.execute { state.copy(accountNumbersRequest = it) }
        }
    }

    /**
     * Holds the data for the account numbers for payment screen.
     *
     * @property customerIDNumbers Identifiers of the customer whose numbers are shown.
     * @property accountNumbersRequest Result of loading the payment account numbers.
     */
    data class AccountNumbersForPaymentState(
        val customerIDNumbers: CustomerIDNumbers,
        val accountNumbersRequest: Async<ImmutableList<ContractPaymentNumber>> = Uninitialized,
    ) {
        /**
         * Builds the first state from the screen parameters; the request starts as Uninitialized.
         */
        constructor(parameters: AccountNumbersForPaymentParameters): this(
            customerIDNumbers = parameters.customerIDNumbers,
        )
    }
}
