/*
 * Loads the electronic-invoice agreements for the customer's ID numbers as soon as the model is
 * created. The user can then tick agreements and edit an email that starts out as the account
 * email, and submit both to switch invoicing to electronic. Every change produces a new
 * ChangeToEInvoiceState copy: the fetch fills getAgreementsRequest and agreements, edits replace
 * agreements or emailInput, and the save status goes into changeToEInvoiceRequest. Saving assumes
 * the agreements have already loaded.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeToEInvoice

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.handlers.personalData.WelnoliaPersonalDataHandler
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.validators.EmailValidator
import pl.welnolia.mtauron.data.repository.AgreementRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

class ChangeToEInvoiceScreenModel(
    private val agreementRepository: AgreementRepository,
    private val invoiceRepository: InvoiceRepository,
    welnoliaPersonalDataHandler: WelnoliaPersonalDataHandler,
    parameters: ChangeToEInvoiceParameters,
) : BaseScreenModel<ChangeToEInvoiceScreenModel.ChangeToEInvoiceState, Unit>(
    initialState = ChangeToEInvoiceState(
        parameters = parameters,
        accountEmail = welnoliaPersonalDataHandler.email,
    )
) {
    init {
        // The fetch starts once per instance here; calling getAgreements again re-runs it with the
        // same customer ID numbers.
        getAgreements()
    }

    fun getAgreements() {
        intent {
            async(this) {
                agreementRepository.getElectronicInvoiceAgreements(
                    customerIDNumbers = state.customerIDNumbers,
                )
            }.execute(request = state.getAgreementsRequest) {
                // The request status and the agreements list are both set from the same result, so
                // the list always follows the latest fetch.
                state.copy(
                    getAgreementsRequest = it,
                    agreements = it()
                )
            }
        }
    }

    /**
     * Only agreements whose id equals agreementId are changed; when agreements is still null, the
     * state keeps null.
     */
    fun onCheckAgreementChange(isChecked: Boolean, agreementId: Long) {
        intent {
            reduce {
                state.copy(
                    agreements = state.agreements
                        ?.map { agreement ->
                            if (agreement.id == agreementId)
                                agreement.copy(isSelected = isChecked)
                            else agreement
                        }
                        ?.let { coil3.network.g_2.c0(it) }
                )
            }
        }
    }

    fun onEmailChange(value: String) {
        blockingIntent {
            reduce {
                // The email is validated on every change, so validationResult always matches the
                // current value.
                state.copy(
                    emailInput = state.emailInput.copy(
                        value = value,
                        validationResult = EmailValidator.validate(value)
                    )
                )
            }
        }
    }

    fun onSaveChanges() {
        intent {
            async(this) {
                // requireNotNull throws IllegalArgumentException if the agreements have not loaded
                // yet.
                invoiceRepository.turnOnElectronicInvoice(
                    customerIDNumbers = state.customerIDNumbers,
                    email = state.emailInput.value,
                    agreements = requireNotNull(state.agreements)
                )
                // The analytics event is logged only after turnOnElectronicInvoice returns without
                // throwing.
                welnoliaServiceProvider.logEvent(
                    R.string.analyticsChangeToEInvoiceAction
                )
            }.handleHttpError { code, _ ->
                // HTTP 406 gets a dedicated dialog and counts as handled
                if (code == 406) {
                    addDialog(ChangeEInvoiceErrorDialog)
                    true
                } else false
            }.execute {
                // Only the request status is stored; the email and agreements stay as they were.
                state.copy(changeToEInvoiceRequest = it)
            }
        }
    }

    data class ChangeToEInvoiceState(
        val emailInput: InputFieldState,
        val getAgreementsRequest: Async<y7.b> = Uninitialized,
        val agreements: y7.b? = null,
        val customerIDNumbers: CustomerIDNumbers,
        val changeToEInvoiceRequest: Async<Unit> = Uninitialized,
    ) {
        /**
         * Starts the email field with the account email and copies the customer ID numbers from
         * the parameters.
         */
        constructor(
            parameters: ChangeToEInvoiceParameters,
            accountEmail: String,
        ) : this(
            emailInput = InputFieldState.EMPTY.copy(value = accountEmail),
            customerIDNumbers = parameters.customerIDNumbers,
        )

        /**
         * For example, a valid email with one required agreement selected and one optional
         * agreement unselected gives true, while null agreements give false.
         */
        val isButtonEnabled: Boolean
            get() = emailInput.isValidAndNotBlank() && state_agreementsAccepted()

        // Every required agreement has to be selected
        private fun state_agreementsAccepted(): Boolean =
            agreements?.all { it.isSelected || !it.isRequired } == true
    }
}
