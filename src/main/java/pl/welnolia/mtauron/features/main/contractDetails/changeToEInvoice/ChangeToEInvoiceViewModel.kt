/*
 * Runs the screen that switches a contract to electronic invoices. It loads the agreements the
 * customer must accept and prefills the e-mail field from the stored account. It tracks e-mail
 * edits and agreement toggles in one immutable state, then sends everything to the invoice
 * repository. Each public method runs in an Orbit intent that replaces ChangeToEInvoiceState
 * through reduce or execute. onSaveChanges needs the agreements loaded first, because it requires
 * them to be non-null.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import org.orbitmvi.orbit.blockingIntent
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.inputFields.EmailValidator
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.coreUi.inputField.InputFieldState
import pl.welnolia.mtauron.data.repository.AgreementRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import pl.welnolia.mtauron.settings.local.account.AccountDataStore

class ChangeToEInvoiceViewModel(
    private val agreementRepository: AgreementRepository,
    private val invoiceRepository: InvoiceRepository,
    private val accountDataStore: AccountDataStore,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    parameters: ChangeToEInvoiceParameters
) : BaseViewModel<ChangeToEInvoiceViewModel.ChangeToEInvoiceState, Unit>(ChangeToEInvoiceState(parameters)) {

    data class ChangeToEInvoiceState(
        val emailInput: InputFieldState = InputFieldState.EMPTY,
        val getAgreementsRequest: Async<ImmutableList<Agreement>> = Uninitialized,
        val agreements: ImmutableList<Agreement>? = null,
        val customerIDNumbers: CustomerIDNumbers,
        val changeToEInvoiceRequest: Async<Unit> = Uninitialized
    ) {
        /**
         * Builds the starting state from the screen parameters, so every other field starts empty,
         * null or Uninitialized.
         */
        constructor(parameters: ChangeToEInvoiceParameters) : this(
            customerIDNumbers = parameters.customerIDNumbers
        )

        // Enabled when the e-mail is valid and every required agreement has been selected
        val isButtonEnabled get() =
            emailInput.isValidAndNotBlank && agreements?.none { it.isRequired && !it.isSelected } ?: false
    }

    fun initialize() {
        // Loading starts in its own intent, so the e-mail prefill below does not wait for the
        // agreements request.
        getAgreements()
        intent {
            // This throws if no user is stored. The stored value prefills the e-mail field with no
            // validator error, so it is not validated until the user edits it.
            val currentUser = requireNotNull(accountDataStore.getCurrentUser())
            reduce {
                state.copy(
                    emailInput = InputFieldState.EMPTY.copy(
                        value = currentUser
                    )
                )
            }
        }
    }

    fun getAgreements() {
        intent {
            async {
                agreementRepository.getElectronicInvoiceAgreements(state.customerIDNumbers)
            }.execute(state.getAgreementsRequest) {
                // Agreements are kept in their own field beside the request, so
                // onCheckAgreementChange can change the selections without touching the request
                // result.
                state.copy(
                    getAgreementsRequest = it,
                    agreements = it()
                )
            }
        }
    }

    fun onEmailChange(value: String) {
        // blockingIntent applies each keystroke to state in order, which keeps the text field in
        // step with what is typed. Validation runs again on every change.
        blockingIntent {
            reduce {
                state.copy(
                    emailInput = state.emailInput.copy(
                        value = value,
                        validator = EmailValidator.validate(value))
                )
            }
        }
    }

    fun onCheckAgreementChange(isChecked: Boolean, agreementId: Long) {
        intent {
            reduce {
                state.copy(
                    agreements = state.agreements?.map {
                        if (it.id == agreementId) {
                            it.copy(isSelected = isChecked)
                        } else {
                            it
                        }
                    }?.toImmutableList()
                )
            }
        }
    }

    fun onSaveChanges() {
        intent {
            async {
                // Throws if agreements were never loaded. The analytics event below is logged only
                // after this call returns without throwing.
                invoiceRepository.turnOnElectronicInvoice(
                    customerIDNumbers = state.customerIDNumbers,
                    customerEmail = state.emailInput.value,
                    agreements = requireNotNull(state.agreements)
                )
                welnoliaFirebaseProvider.logEvent("Zmień_na_eFakturę")
            }.handleHttpError { code, _ ->
                if (code == 406) {
                    // A 406 response adds the dedicated error dialog and returns true. Every other
                    // code returns false.
                    addDialog(ChangeEInvoiceErrorDialog)
                    return@handleHttpError true
                }
                return@handleHttpError false
            }.execute {
                // Only the request status is replaced; the e-mail and agreement selections stay as
                // they were.
                state.copy(changeToEInvoiceRequest = it)
            }
        }
    }
}
