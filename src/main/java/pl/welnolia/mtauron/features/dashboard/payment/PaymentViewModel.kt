/*
 * Backs the payments dashboard screen. On creation it loads the payment details through the use
 * case and keeps them as currentPaymentsState. The checkbox intents rebuild that list with copied
 * entries. pay sends the payments picked by getPaymentsForAutoPay to the pre-transaction call and
 * posts a navigation side effect. saveNewName renames matching contracts only after the update
 * succeeds. PaymentState derives its totals and flags from the list each time a copy is made.
 */
package pl.welnolia.mtauron.features.dashboard.payment

import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.sharedPref.personal.WelnoliaPersonalDataStore
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.FirebaseRemoteConfigRepository
import pl.welnolia.mtauron.data.repository.PaymentRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.PaymentModelType
import pl.welnolia.mtauron.domain.model.PaymentStatus
import pl.welnolia.mtauron.domain.model.PreTransactionResponseModel
import pl.welnolia.mtauron.features.dashboard.components.EnergyAdvisorDialog
import pl.welnolia.mtauron.features.dashboard.payment.components.ContractRenewalDialog
import pl.welnolia.mtauron.features.dashboard.payment.model.PaymentDetails
import pl.welnolia.mtauron.features.dashboard.payment.model.PaymentRequest
import pl.welnolia.mtauron.features.dashboard.payment.model.getPaymentsForAutoPay

/**
 * Remote config values are read once, when the initial state is built, and are not refreshed
 * afterwards.
 */
class PaymentViewModel(
    private val getPaymentsUseCase: GetPaymentsUseCase,
    private val contractRepository: ContractRepository,
    private val paymentRepository: PaymentRepository,
    private val welnoliaPersonalDataStore: WelnoliaPersonalDataStore,
    remoteConfigRepository: FirebaseRemoteConfigRepository,
) : BaseViewModel<PaymentViewModel.PaymentState, PaymentViewModel.PaymentSideEffect>(
    PaymentViewModel.PaymentState(
        emptyContractUrl = remoteConfigRepository.getEmptyContractActionUrl(),
        changeToEInvoiceLink = remoteConfigRepository.changeToEinvoiceLink,
        calculatorAvailable = remoteConfigRepository.isCalculatorAvailable,
        calculatorFindOutMoreLink = remoteConfigRepository.calculatorFindOutMoreLink()
    )
) {
    /**
     * Loading starts as soon as the view model is created, so the screen needs no separate
     * trigger.
     */
    init {
        getPayments()
    }

    // Shows the renewal dialog only once; re-enables it when renewal is not possible.
    private suspend fun handleRenewal(canRenew: Boolean) {
        if (canRenew) {
            if (welnoliaPersonalDataStore.isContractRenewalDialogEnabled()) {
                // The flag is cleared before the dialog is added, so later reloads with canRenew
                // true stay silent until a load with canRenew false sets it again.
                welnoliaPersonalDataStore.changeShowContractRenewalDialogEnabled(false)
                welnoliaServiceProvider.logEvent(R.string.analyticsRenewContractShowDialog)
                addDialog(ContractRenewalDialog)
            }
        } else {
            welnoliaPersonalDataStore.changeShowContractRenewalDialogEnabled(true)
        }
    }

    /**
     * A forced update passes null instead of the current request. The reducer replaces
     * currentPaymentsState only on Success, so a loading or failed reload keeps the list already
     * shown. A successful reload drops any checkbox choices the user made.
     */
    fun getPayments(forceUpdate: Boolean = false) = intent(true) {
        async {
            val response: PaymentRequest = getPaymentsUseCase()
            // The dialogs are queued inside the async block, before the result reaches the
            // reducer.
            handleRenewal(response.canRenewContract)
            if (response.showEnergyAdvisor) {
                addDialog(EnergyAdvisorDialog)
            }
            response
        }.execute(
            if (!forceUpdate) state.paymentsRequest else null,
            reducer = { ur ->
                state.copy(
                    paymentsRequest = ur,
                    currentPaymentsState = if (ur is Success) ur().paymentDetails else state.currentPaymentsState
                )
            }
        )
    }

    fun onPayAllCheckboxChange(value: Boolean) = intent(true) {
        // Overdue payments are always left checked. Unchecking all therefore still leaves every
        // OVERDUE payment selected. A null list stays null.
        val newState = state.currentPaymentsState?.map { paymentDetails ->
            paymentDetails.copy(
                payments = paymentDetails.payments.map { payment ->
                    payment.copy(checked = value || payment.paymentType == PaymentModelType.OVERDUE)
                }.toImmutableList()
            )
        }
        reduce {
            state.copy(currentPaymentsState = newState?.toImmutableList())
        }
    }

    fun onPaymentCheckChanged(isChecked: Boolean, contractID: String, documentId: String) = intent(true) {
        // Only the payment whose contract id and document id both match is changed. If nothing
        // matches, an equal list is rebuilt.
        val newState = state.currentPaymentsState?.map { paymentDetails ->
            if (paymentDetails.id == contractID) {
                paymentDetails.copy(
                    payments = paymentDetails.payments.map { payment ->
                        if (payment.documentId == documentId) {
                            payment.copy(checked = isChecked)
                        } else {
                            payment
                        }
                    }.toImmutableList()
                )
            } else {
                paymentDetails
            }
        }
        reduce {
            state.copy(currentPaymentsState = newState?.toImmutableList())
        }
    }

    fun pay() = intent(true) {
        async {
            // The selection is read from the state at the moment pay runs, not when the request
            // finishes.
            val paymentsForPayment = getPaymentsForAutoPay(state.currentPaymentsState)
            paymentRepository.startPreTransactionContract(paymentsForPayment).also {
                // The fold starts at zero. For example, amounts 10.50 and 20 give a logged total
                // of "30.50".
                val total = paymentsForPayment.fold(BigDecimal.valueOf(0)) { acc, paymentModel -> acc + paymentModel.amount }
                welnoliaServiceProvider.logEvent(
                    eventNameRes = R.string.analyticsPayAction,
                    params = *arrayOf(
                        R.string.analyticsPaymentAmountParameter to total.toString()
                    )
                )
                // This runs in also, after the repository returns. If startPreTransactionContract
                // throws, neither the analytics event nor the navigation happens.
                postSideEffect(PaymentSideEffect.NavigateToTeldaTorPayment(it))
            }
        }.execute(reducer = { ur -> state.copy(payRequest = ur) })
    }

    fun saveNewName(value: String, customerIDNumbers: CustomerIDNumbers?) {
        welnoliaServiceProvider.logEvent(R.string.analyticsChangePersonalContractNameAction)
        // The analytics event above is logged even when customerIDNumbers is null, although the
        // method then returns without any request.
        val dto = customerIDNumbers ?: return
        intent(true) {
            async {
                contractRepository.updateContractName(value, dto)
            }.execute(reducer = { ur ->
                state.copy(
                    changeContractNameRequest = ur,
                    currentPaymentsState = (if (ur is Success)
                        state.currentPaymentsState?.map {
                            // Matching uses equality of CustomerIDNumbers, so every entry equal to
                            // dto gets the new name.
                            if (it.customerIDNumbers == dto) {
                                it.copy(contractName = value)
                            } else {
                                it
                            }
                        }
                    else state.currentPaymentsState)?.toImmutableList()
                )
            })
        }
    }

    data class PaymentState(
        val paymentsRequest: Async<PaymentRequest> = Uninitialized,
        val changeContractNameRequest: Async<Unit> = Uninitialized,
        val currentPaymentsState: ImmutableList<PaymentDetails>? = null,
        val emptyContractUrl: String,
        val changeToEInvoiceLink: String,
        val payRequest: Async<PreTransactionResponseModel> = Uninitialized,
        val calculatorAvailable: Boolean,
        val calculatorFindOutMoreLink: String
    ) {
        /**
         * These values are computed when the object is constructed, so each state.copy recomputes
         * them. Payments that are not NOT_PAID are ignored here. A null or empty list counts as
         * all checked.
         */
        val payAllChecked: Boolean = currentPaymentsState?.all { agreement ->
            agreement.payments.all { it.checked || it.status != PaymentStatus.NOT_PAID }
        } ?: true

        /**
         * Only checked NOT_PAID payments are summed. A null list gives null, and an empty one
         * gives zero.
         */
        val toPay: BigDecimal? = currentPaymentsState?.fold(BigDecimal.valueOf(0)) { acc, agreement ->
            agreement.payments.filter { it.checked && it.status == PaymentStatus.NOT_PAID }
                .fold(acc) { sum, payment -> sum + payment.amount }
        }

        /**
         * An overdue payment counts here whatever its status.
         */
        val isAnyOverdue = currentPaymentsState?.any { agreement ->
            agreement.payments.any { payment -> payment.paymentType == PaymentModelType.OVERDUE }
        } ?: false

        /**
         * The pay-all checkbox is enabled only when at least one CURRENT payment is still
         * NOT_PAID.
         */
        val checkBoxEnabled = currentPaymentsState?.any { agreement ->
            agreement.payments.any { it.paymentType == PaymentModelType.CURRENT && it.status == PaymentStatus.NOT_PAID }
        } ?: false
    }

    sealed class PaymentSideEffect {
        /**
         * Carries the pre-transaction response to the screen, which performs the navigation.
         */
        data class NavigateToTeldaTorPayment(val model: PreTransactionResponseModel) : PaymentSideEffect()
    }
}
