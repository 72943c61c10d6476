/*
 * Drives a screen that turns on electronic invoices for one customer's contract. initialize loads
 * the electronic-invoice agreements and pre-fills the email from stored personal data. The user's
 * checkbox and email edits are folded into ChangeToEInvoiceState through reduce. isButtonEnabled
 * gates saving. onSaveChanges sends the email and agreements, logs an analytics event, and shows a
 * dedicated dialog on HTTP 406.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeToEInvoice

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import org.orbitmvi.orbit.blockingIntent
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.sharedPref.personal.WelnoliaPersonalDataStore
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.validators.EmailValidator
import pl.welnolia.mtauron.data.repository.AgreementRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement

class ChangeToEInvoiceViewModel(
    private val agreementRepository: AgreementRepository,
    private val invoiceRepository: InvoiceRepository,
    private val welnoliaPersonalDataStore: WelnoliaPersonalDataStore,
    parameters: ChangeToEInvoiceParameters
) : BaseViewModel<ChangeToEInvoiceViewModel.ChangeToEInvoiceState, Unit>(
    ChangeToEInvoiceViewModel.ChangeToEInvoiceState(parameters)
) {

    fun getAgreements() = intent {
        async {
            agreementRepository.getElectronicInvoiceAgreements(state.customerIDNumbers)
        }.execute(state.getAgreementsRequest) { state.copy(getAgreementsRequest = it, agreements = it()) }
    }

    fun initialize() {
        getAgreements()
        intent {
            // A missing stored email makes requireNotNull throw inside this intent.
            val email = requireNotNull(welnoliaPersonalDataStore.getEmail())
            reduce { state.copy(emailInput = InputFieldState.EMPTY.copy(email)) }
        }
    }

    fun onCheckAgreementChange(isChecked: Boolean, agreementId: Long) = intent {
        // Only the agreement with the matching id changes. A null list stays null, so toggles
        // before loading are dropped.
        reduce { state.copy(agreements = state.agreements?.map { item -> if (item.id == agreementId) item.copy(isSelected = isChecked) else item }?.toImmutableList()) }
    }

    /**
     * blockingIntent reduces each keystroke before returning, so quick typing can't apply edits
     * out of order.
     */
    fun onEmailChange(value: String) = blockingIntent {
        reduce { state.copy(emailInput = state.emailInput.copy(value, EmailValidator.validate(value))) }
    }

    fun onSaveChanges() = intent {
        async {
            // requireNotNull throws if agreements never loaded. isButtonEnabled is false in that
            // case, which normally keeps this from being reached.
            invoiceRepository.turnOnElectronicInvoice(state.customerIDNumbers, state.emailInput.value, requireNotNull(state.agreements))
            welnoliaServiceProvider.logEvent(R.string.analyticsChangeToEInvoiceAction)
        }.handleHttpError { code, _ ->
            // HTTP 406 is reported with a dedicated dialog and counted as handled
            if (code == 406) {
                addDialog(ChangeEInvoiceErrorDialog)
                true
            } else {
                false
            }

        }.execute { state.copy(changeToEInvoiceRequest = it) }
    }

    data class ChangeToEInvoiceState(
        val emailInput: InputFieldState = InputFieldState.EMPTY,
        val getAgreementsRequest: Async<ImmutableList<Agreement>> = Uninitialized,
        val agreements: ImmutableList<Agreement>? = null,
        val customerIDNumbers: CustomerIDNumbers,
        val changeToEInvoiceRequest: Async<Unit> = Uninitialized
    ) {
        constructor(parameters: ChangeToEInvoiceParameters) : this(customerIDNumbers = parameters.customerIDNumbers)

        val isButtonEnabled: Boolean
            get() = emailInput.isValidAndNotBlank() && agreements?.none { it.isSelected.not() && it.isRequired } ?: false
    }
}
