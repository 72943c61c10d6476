/*
 * Drives the payments dashboard screen. It loads payment details for each contract as soon as it
 * is created and keeps them in PaymentState. It also lets the user check or uncheck payments,
 * start a payment for the selected ones and rename a contract. Each action runs as an intent, and
 * its async outcome is written into a matching Async field of the state. Totals and flags are
 * plain vals in PaymentState's body, so every state.copy recomputes them from
 * currentPaymentsState. Loading payments also decides whether the contract renewal dialog is
 * shown, and paying posts a navigation side effect carrying the pre-transaction model.
 */
package pl.welnolia.mtauron.features.dashboard.payment

import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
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
import pl.welnolia.mtauron.core.handlers.contractRenewal.WelnoliaContractRenewalHandler
import pl.welnolia.mtauron.features.dashboard.payment.components.ContractRenewalDialog
import pl.welnolia.mtauron.features.dashboard.payment.model.PaymentDetails
import pl.welnolia.mtauron.features.dashboard.payment.model.PaymentRequest
import pl.welnolia.mtauron.features.dashboard.payment.model.getPaymentsForAutoPay

/**
 * The two remote-config links are read once, when the initial state is built, and are not
 * refreshed later.
 */
class PaymentScreenModel(
    private val getPaymentsUseCase: GetPaymentsUseCase,
    private val contractRepository: ContractRepository,
    private val paymentRepository: PaymentRepository,
    private val welnoliaContractRenewalHandler: WelnoliaContractRenewalHandler,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
) : BaseScreenModel<PaymentScreenModel.PaymentState, PaymentScreenModel.PaymentSideEffect>(
    PaymentScreenModel.PaymentState(
        emptyContractUrl = firebaseRemoteConfigRepository.emptyContractActionUrl,
        changeToEInvoiceLink = firebaseRemoteConfigRepository.changeToEinvoiceLink,
    ),
) {

    init {
        // Starting the load in init means the screen's first state change is the payment request,
        // with no call needed from the UI.
        getPayments()
    }

    data class PaymentState(
        val paymentsRequest: Async<PaymentRequest> = Uninitialized,
        val changeContractNameRequest: Async<Unit> = Uninitialized,
        val currentPaymentsState: ImmutableList<PaymentDetails>? = null,
        val emptyContractUrl: String,
        val changeToEInvoiceLink: String,
        val payRequest: Async<PreTransactionResponseModel> = Uninitialized,
    ) {

        // True when no unpaid payment is left unchecked (also when there are no payments at all)
        val payAllChecked = currentPaymentsState?.all { paymentDetails ->
            paymentDetails.payments.all { paymentModel ->
                paymentModel.checked || paymentModel.status != PaymentStatus.NOT_PAID
            }
        } ?: true

        /**
         * Null until payments are loaded; otherwise the sum of checked, unpaid amounts. For
         * example, checked unpaid 10.00 and 5.50 plus a checked paid 3.00 give 15.50, and nothing
         * checked gives 0.
         */
        val toPay = currentPaymentsState
            ?.flatMap(PaymentDetails::payments)
            ?.filter { it.checked && it.status == PaymentStatus.NOT_PAID }
            ?.fold(BigDecimal.valueOf(0)) { acc, paymentModel -> acc.add(paymentModel.amount) }

        /**
         * Falls back to false while no payments are loaded.
         */
        val isAnyOverdue = currentPaymentsState
            ?.flatMap(PaymentDetails::payments)
            ?.any { it.paymentType == PaymentModelType.OVERDUE } ?: false
        /**
         * True only when at least one CURRENT payment is still NOT_PAID, so the payment checkboxes
         * cannot be used when only overdue or paid items remain.
         */
        val checkBoxEnabled =
            currentPaymentsState
                ?.flatMap(PaymentDetails::payments)
                ?.any { it.paymentType == PaymentModelType.CURRENT && it.status == PaymentStatus.NOT_PAID } ?: false
    }

    sealed class PaymentSideEffect {
        data class NavigateToTeldaTorPayment(val model: PreTransactionResponseModel) : PaymentSideEffect()
    }

    /**
     * With forceUpdate false, execute receives the existing paymentsRequest; with true, it
     * receives null instead.
     */
    fun getPayments(forceUpdate: Boolean = false) = intent(true) {
        async {
            getPaymentsUseCase()
                .also {
                    // The renewal check runs inside the async block, right after the use case
                    // returns and before the state is updated, so it is skipped when loading
                    // throws.
                    handleRenewal(it.canRenewContract)
                }
        }.execute(if (forceUpdate) null else state.paymentsRequest) {
            state.copy(
                paymentsRequest = it,
                currentPaymentsState = when (it) {
                    is Success -> it().paymentDetails
                    else -> state.currentPaymentsState
                },
            )
        }
    }

    /**
     * Three outcomes: canRenew true with the handler allowing it logs the event and adds the
     * dialog; canRenew false enables the handler; canRenew true with the handler refusing does
     * nothing.
     */
    private fun handleRenewal(canRenew: Boolean) {
        if (canRenew && welnoliaContractRenewalHandler.showContractRenewalDialog()) {
            welnoliaServiceProvider.logEvent(R.string.analyticsRenewContractShowDialog)
            addDialog(ContractRenewalDialog)
        } else if (!canRenew) {
            welnoliaContractRenewalHandler.enable()
        }
    }

    /**
     * Every payment, paid ones included, gets the new flag, except OVERDUE payments, which are
     * forced to stay checked even when value is false.
     */
    fun onPayAllCheckboxChange(value: Boolean) = intent(true) {
        // A null list stays null, so toggling before payments load changes nothing.
        val updatedPayments = state.currentPaymentsState?.map { paymentDetails ->
            paymentDetails.copy(
                payments = paymentDetails.payments.map { paymentModel ->
                    paymentModel.copy(checked = value || paymentModel.paymentType == PaymentModelType.OVERDUE)
                }.toImmutableList(),
            )
        }
        reduce {
            state.copy(
                currentPaymentsState = updatedPayments?.toImmutableList(),
            )
        }
    }

    /**
     * Only a payment whose contract id and document id both match is changed, and a pair that
     * matches nothing leaves the list as it was.
     */
    fun onPaymentCheckChanged(
        isChecked: Boolean,
        contractID: String,
        documentId: String,
    ) = intent(true) {
        val updatedPayments = state.currentPaymentsState?.map { paymentDetails ->
            if (paymentDetails.id == contractID) {
                paymentDetails.copy(
                    payments = paymentDetails.payments.map { payment ->
                        if (payment.documentId == documentId) {
                            payment.copy(checked = isChecked)
                        } else {
                            payment
                        }
                    }.toImmutableList(),
                )
            } else {
                paymentDetails
            }
        }
        reduce {
            state.copy(
                currentPaymentsState = updatedPayments?.toImmutableList(),
            )
        }
    }

    fun pay() {
        intent(true) {
            async {
                // The payable list comes from the current state at the moment the intent runs, not
                // from toPay.
                val paymentsToPay = getPaymentsForAutoPay(state.currentPaymentsState)
                val model = paymentRepository.startPreTransactionContract(paymentsToPay)
                // The logged amount is the sum of paymentsToPay written as a string, which is not
                // necessarily the same value as toPay.
                welnoliaServiceProvider.logEvent(
                    R.string.analyticsPayAction,
                    R.string.analyticsPaymentAmountParameter to paymentsToPay
                        .fold(BigDecimal.valueOf(0)) { acc, paymentModel -> acc.add(paymentModel.amount) }
                        .toString(),
                )
                // The side effect is posted only after startPreTransactionContract returns, so
                // navigation never happens if that call throws.
                postSideEffect(PaymentSideEffect.NavigateToTeldaTorPayment(model))
                model
            }.execute {
                state.copy(payRequest = it)
            }
        }
    }

    fun saveNewName(value: String, customerIDNumbers: CustomerIDNumbers?) {
        // The analytics event is logged before the null check, so it is recorded even when no
        // request is sent.
        welnoliaServiceProvider.logEvent(R.string.analyticsChangePersonalContractNameAction)
        customerIDNumbers ?: return
        intent(true) {
            async {
                contractRepository.updateContractName(value, customerIDNumbers)
            }.execute { response ->
                val contract = state.currentPaymentsState
                state.copy(
                    changeContractNameRequest = response,
                    currentPaymentsState = when (response) {
                        is Success -> {
                            // On success, every entry whose customerIDNumbers equals the given
                            // value is renamed; on failure the list is kept unchanged.
                            contract?.map {
                                if (it.customerIDNumbers == customerIDNumbers) {
                                    it.copy(
                                        contractName = value,
                                    )
                                } else {
                                    it
                                }
                            }
                        }

                        else -> contract
                    }?.toImmutableList(),
                )
            }
        }
    }
}
