/*
 * Loads the payment groups for the payment screen and lets the user tick payments, pay, rename
 * contracts and open apps from banners. getPayments runs on creation, fills paymentsRequest and
 * copies the loaded groups into currentPaymentsState. The checkbox, rename and pay handlers all
 * read or rewrite that one list, building new immutable copies each time. pay turns the ticked
 * payments into a pre-transaction and hands the result to the screen as a side effect.
 * handleRenewal keeps a stored flag so the renewal dialog is shown only once.
 */
package pl.welnolia.mtauron.features.main.payment

import androidx.compose.runtime.Immutable
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.OpenAppModel
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.PaymentRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.PaymentModelType
import pl.welnolia.mtauron.domain.model.PreTransactionResponseModel
import pl.welnolia.mtauron.features.main.dashboard.components.EnergyAdvisorDialog
import pl.welnolia.mtauron.features.main.payment.components.ContractRenewalDialog
import pl.welnolia.mtauron.features.main.payment.model.GroupPaymentDetails
import pl.welnolia.mtauron.features.main.payment.model.PaymentRequest
import pl.welnolia.mtauron.features.main.payment.model.ToPayModel
import pl.welnolia.mtauron.features.main.payment.model.getPaymentsForAutoPay
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig
import pl.welnolia.mtauron.settings.remote.banner.BannerModel

/**
 * The remote config values are read once here to build the initial state; the config object is not
 * kept as a field, so later config changes do not reach this state.
 */
class PaymentViewModel(
    private val getPaymentsUseCase: GetPaymentsUseCase,
    private val contractRepository: ContractRepository,
    private val paymentRepository: PaymentRepository,
    private val accountDataStore: AccountDataStore,
    private val platformEventHandler: PlatformEventHandler,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    private val deviceDataStore: WelnoliaDeviceDataStore,
    remoteConfigRepository: WelnoliaFirebaseRemoteConfig,
) : BaseViewModel<PaymentViewModel.PaymentState, PaymentViewModel.PaymentSideEffect>(
    PaymentState(
        emptyContractUrl = remoteConfigRepository.emptyContractActionUrl,
        changeToEInvoiceLink = remoteConfigRepository.changeToEinvoiceLink,
        calculatorAvailable = remoteConfigRepository.isCalculatorAvailable,
        calculatorFindOutMoreLink = remoteConfigRepository.calculatorFindOutMoreLink()
    )
) {

    @Immutable
    data class PaymentState(
        val paymentsRequest: Async<PaymentRequest> = Uninitialized,
        val changeContractNameRequest: Async<Unit> = Uninitialized,
        val currentPaymentsState: ImmutableList<GroupPaymentDetails>? = null,
        val emptyContractUrl: String,
        val changeToEInvoiceLink: String,
        val payRequest: Async<PreTransactionResponseModel> = Uninitialized,
        val calculatorAvailable: Boolean,
        val calculatorFindOutMoreLink: String,
    ) {
        /**
         * Declared in the class body, so it is left out of equals and copy, but every copy runs
         * create again. This keeps the total in step with the current list, including when that
         * list is null.
         */
        val toPayModel: ToPayModel = ToPayModel.create(currentPaymentsState)
    }


    sealed class PaymentSideEffect {
        /**
         * Carries the pre-transaction returned by startPreTransactionContract so the screen can
         * open the payment flow.
         */
        data class NavigateToTeldaTorPayment(val model: PreTransactionResponseModel) :
            PaymentSideEffect()
    }

    /**
     * Loads payments as soon as the view model is created, so the screen needs no first call of
     * its own.
     */
    init {
        getPayments()
    }

    fun getPayments(forceUpdate: Boolean = false) = intent(true) {
        async {
            val paymentsRequest = getPaymentsUseCase()
            // Runs inside the async block, so the renewal check and the energy advisor dialog
            // happen before the request value is returned and stored.
            handleRenewal(paymentsRequest.canRenewContract)
            if (paymentsRequest.showEnergyAdvisor) addDialog(EnergyAdvisorDialog)
            // Without forceUpdate the current request is passed to execute; with forceUpdate null
            // is passed instead. On any non-Success value the previous list is kept, so the last
            // loaded payments stay on screen while loading or after an error.
            paymentsRequest
        }.execute(if (forceUpdate) null else state.paymentsRequest) { value ->
            state.copy(paymentsRequest = value, currentPaymentsState = when (value) {
                is Success -> value.invoke().paymentDetails
                else -> state.currentPaymentsState
            })
        }
    }


    fun onPayAllCheckboxChange(value: Boolean) = intent(true) {
        // With value true every payment is ticked. With false only OVERDUE payments stay ticked:
        // an OVERDUE payment and a current one both become checked=true, then after false the
        // OVERDUE one stays true and the other becomes false. A null list stays null.
        val newState = state.currentPaymentsState?.map { model ->
            model.copy(items = model.items.map { contract ->
                contract.copy(payments = contract.payments.map { paymentModel ->
                    paymentModel.copy(checked = if (value || paymentModel.paymentType == PaymentModelType.OVERDUE) true else false)
                }.toImmutableList())
            }.toImmutableList())
        }?.toImmutableList()
        reduce { state.copy(currentPaymentsState = newState) }
    }

    fun onPaymentCheckChanged(
        isChecked: Boolean,
        contractID: String,
        documentId: String
    ) = intent(true) {
        // Only the payment whose documentId matches, inside the contract whose id matches,
        // changes. If nothing matches, an equal list is rebuilt and set.
        val newState = state.currentPaymentsState?.map {
            it.copy(items = it.items.map { payment ->
                if (payment.id == contractID) {
                    payment.copy(payments = payment.payments.map { model ->
                        if (model.documentId == documentId) {
                            model.copy(checked = isChecked)
                        } else model
                    }.toImmutableList())
                } else payment
            }.toImmutableList())
        }?.toImmutableList()
        reduce { state.copy(currentPaymentsState = newState) }
    }

    fun onSelectedBannerItemChange(url: String) = intent(true) {
        try {
            deviceDataStore.setLastVisibleBannerItem(url)
        } catch (e: Throwable) {
            // Failing to remember the banner position is ignored
        }
    }

    /**
     * Runs directly, not through intent. The analytics event is logged only when the banner
     * defines one, and the open-app event is always pushed.
     */
    fun openAppFromBanner(model: BannerModel) {
        model.analyticsEvent?.let { welnoliaFirebaseProvider.logEvent(it) }
        platformEventHandler.pushEvent(
            PlatformEvent.OpenApp(OpenAppModel(model.deeplink, model.appId))
        )
    }

    fun pay() = intent(true) {
        async {
            // Contracts from all groups are flattened into one list before getPaymentsForAutoPay
            // picks the payments to send.
            val payments =
                state.currentPaymentsState?.map { it.items }?.flatten().getPaymentsForAutoPay()
            val model = paymentRepository.startPreTransactionContract(payments)
            // Logged only after startPreTransactionContract returns, so a failed call logs nothing
            // and posts no navigation. The amounts are folded from BigDecimal.ZERO, so an empty
            // selection logs "0".
            welnoliaFirebaseProvider.logEvent(
                eventName = "Zapłać",
                params = *arrayOf(
                    "Kwota_płatności" to payments.map { it.amount }.fold(BigDecimal.ZERO) { acc, d -> acc + d }
                        .toString()
                )
            )
            // The side effect is posted before the model is returned, so navigation is requested
            // before payRequest is set to Success.
            postSideEffect(PaymentSideEffect.NavigateToTeldaTorPayment(model))
            model
        }.execute { value ->
            state.copy(payRequest = value)
        }
    }

    fun saveNewName(
        value: String,
        customerIDNumbers: CustomerIDNumbers?
    ) {
        // Logged before the null check, so the event is recorded even when no rename request is
        // sent.
        welnoliaFirebaseProvider.logEvent(
            eventName = "Zmiana_nazwy_własnej_umowy"
        )
        // Without customer numbers there is nothing to identify the contract, so the rename is
        // dropped silently.
        customerIDNumbers ?: return
        intent(true) {
            // On Success every contract in every group whose customerIDNumbers equal the given
            // ones is renamed locally, with no reload. On other results the list is left as it
            // was.
            async { contractRepository.updateContractName(value, customerIDNumbers) }
                .execute { result ->
                    state.copy(
                        changeContractNameRequest = result,
                        currentPaymentsState = when (result) {
                            is Success -> state.currentPaymentsState?.map { model ->
                                model.copy(items = model.items.map { contract ->
                                    if (contract.customerIDNumbers == customerIDNumbers) contract.copy(name = value) else contract
                                }.toImmutableList())
                            }?.toImmutableList()

                            else -> state.currentPaymentsState
                        }
                    )
                }
        }
    }

    // Shows the renewal dialog once while renewal is possible; re-arms it when renewal is no longer possible
    private suspend fun handleRenewal(canRenewContract: Boolean) {
        if (canRenewContract) {
            if (accountDataStore.isContractRenewalDialogEnabled()) {
                // The flag is cleared before the dialog is added. A second getPayments call while
                // renewal is still possible finds the flag false and shows nothing.
                accountDataStore.changeShowContractRenewalDialogEnabled(false)
                welnoliaFirebaseProvider.logEvent(eventName = "Pokazanie_dialogu_odnowienie_umowy")
                addDialog(ContractRenewalDialog)
            }
        } else {
            // Set back to true whenever renewal is not possible, so the dialog can appear again
            // the next time renewal becomes available.
            accountDataStore.changeShowContractRenewalDialogEnabled(true)
        }
    }
}
