/*
 * Backs a form for changing a contract's postal address, where each field gates the next: a valid
 * zip code fetches its cities, a chosen city scopes street lookups, and a chosen street plus house
 * number enable submission. Every change goes through a pure reduce function that copies
 * ChangeAddressState and clears the fields below the edited one, so a stale street or house number
 * never outlives a new zip code or city. Street lookups are debounced through the shared
 * streetJob. Street lookups need a city, and approval needs a city and a picked street, both read
 * with requireNotNull.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeAddress

import U6.t_2
import W7.g_2
import Z7.b_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import pl.welnolia.mtauron.AppResources
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDataChangeFailureDialog
import pl.welnolia.mtauron.composeUi.dialogs.types.ConnectionErrorDialog
import pl.welnolia.mtauron.composeUi.dialogs.types.ErrorDialog
import pl.welnolia.mtauron.composeUi.filter.dropdown.DropDownModel
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.helpers.StringProvider
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Fail
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.validators.ZipCodeValidator
import pl.welnolia.mtauron.data.repository.AddressRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeAddress.models.Country
import retrofit2.HttpException
import java.io.IOException

class ChangeAddressViewModel(
    private val contractRepository: ContractRepository,
    private val addressRepository: AddressRepository,
    parameters: ChangeAddressParameters,
) : BaseViewModel<ChangeAddressViewModel.ChangeAddressState, Unit>(ChangeAddressViewModel.ChangeAddressState(parameters)) {

    /**
     * Holds the pending debounced street lookup so each new keystroke can cancel the previous one;
     * onCleared cancels it too.
     */
    private var streetJob: Job? = null

    fun changeApartmentNumber(value: String) {
        intent {
            reduce { reduceApartmentNumber(value, state) }
        }
    }

    fun changeHouseNumber(value: String) {
        intent {
            reduce { reduceHouseNumber(value, state) }
        }
    }

    /**
     * The typed text is stored first, which also drops any earlier street pick; a lookup starts
     * only from two characters, so "M" updates the field and "Ma" also queries.
     */
    fun changeStreet(value: String) {
        intent {
            reduce { reduceStreet(value, state) }
        }

        if (value.length > 1) {
            intent(true) {
                reduce { reduceStreetsLoading(state) }

                // Cancelling here means that within the 300 ms window only the last keystroke
                // reaches the repository.
                streetJob?.cancel()
                streetJob =
                    viewModelScope.launch {
                        // debounce street lookups while the user is typing
                        delay(300L)

                        try {
                            // If no city is selected, requireNotNull throws inside the try, so the
                            // catch records Fail without any dialog, since that exception is
                            // neither HTTP nor IO.
                            val response = addressRepository.getStreetById(value, requireNotNull(state.city?.itemId).toInt())
                            reduce { reduceStreetsSuccess(response, state) }
                        } catch (t: Throwable) {
                            // Rethrowing lets a cancelled lookup end quietly instead of
                            // overwriting newer state with Fail.
                            if (t is CancellationException) throw t
                            if (t is HttpException) {
                                addDialog(ErrorDialog)
                            } else if (t is IOException) {
                                addDialog(ConnectionErrorDialog)
                            }

                            reduce { reduceStreetsFailure(t, state) }
                        }
                    }
            }
        }
    }

    /**
     * The validation result is computed once and used both for the field's validator and to decide
     * whether to query cities.
     */
    fun changeZipCode(value: String) {
        val zipCodeValidation = ZipCodeValidator.validate(value)

        intent {
            reduce { reduceZipCode(value, zipCodeValidation, state) }
        }

        // Only a Valid zip code triggers the city lookup; invalid input just updates the field and
        // clears everything below it.
        if (zipCodeValidation == InputFieldValidator.Valid) {
            intent(true) {
                async {
                    addressRepository.getCityByPostalCode(value)
                }.execute { reduceZipCodeCities(value, state, it) }
            }
        }
    }

    /**
     * The street is guarded by isButtonEnabled, but a missing city makes requireNotNull throw
     * inside async, where the error handlers below receive it.
     */
    fun onApproveChange() {
        intent(true) {
            async {
                contractRepository.updateContractAddressData(
                    zipCode = state.zipCode.value,
                    city = requireNotNull(state.city),
                    street = requireNotNull(state.streetSelected),
                    houseNumber = state.houseNumber.value,
                    apartmentNumber = state.apartmentNumber.value,
                    customerIDNumbers = state.customerIDNumbers,
                )
                // The success analytics event is logged only after the update call returns without
                // throwing.
                welnoliaServiceProvider.logEvent(
                    AppResources.string.analyticsClickChangeContactAddressButton
                )
            }.handleError {
                // Non-HTTP failures log the error event, queue the failure dialog and return true;
                // an HttpException gets false here and is left to handleHttpError below.
                if (it !is HttpException) {
                    welnoliaServiceProvider.logEvent(
                        AppResources.string.analyticsClickErrorChangeContactAddressButton
                    )
                    addDialog(WelnoliaDataChangeFailureDialog)
                    true
                } else false
            }.handleHttpError { code, message ->
                if (code < 500) {
                    welnoliaServiceProvider.logEvent(
                        AppResources.string.analyticsClickErrorChangeContactAddressButton
                    )
                    true
                } else {
                    false
                }
            }.execute(reducer = { reduceChangeAddressRequest(state, it) })
        }
    }

    fun onCityChange(value: Country?) {
        intent {
            reduce { reduceCity(value, state) }
        }
    }

    /**
     * Stops any pending street lookup before the base class finishes clearing.
     */
    override fun onCleared() {
        streetJob?.cancel()
        super.onCleared()
    }

    fun setSelectedStreet(street: Country) {
        intent {
            reduce { reduceSelectedStreet(street, state) }
        }
    }

    /**
     * Only the text changes; the field's existing validator is kept as is.
     */
    private fun reduceApartmentNumber(apartmentNumber: String, state: ChangeAddressState) =
        state.copy(apartmentNumber = state.apartmentNumber.copy(value = apartmentNumber))

    private fun reduceHouseNumber(houseNumber: String, state: ChangeAddressState) =
        state.copy(houseNumber = state.houseNumber.copy(value = houseNumber))

    /**
     * Editing the street text always clears streetSelected, so the button stays disabled until a
     * dropdown item is picked again.
     */
    private fun reduceStreet(street: String, state: ChangeAddressState) =
        state.copy(
            street = state.street.copy(value = street),
            streetSelected = null,
        )

    /**
     * The old suggestions are removed while a new query runs.
     */
    private fun reduceStreetsLoading(state: ChangeAddressState) =
        state.copy(
            streetItems = null,
            streetsRequest = Loading(),
        )

    /**
     * Each Country becomes a DropDownModel labelled with its own label, and the raw response is
     * kept in Success.
     */
    private fun reduceStreetsSuccess(
        response: b_2<Country>,
        state: ChangeAddressState,
    ) =
        state.copy(
            streetItems = t_2.O(response.map { DropDownModel(label = it.label, value = it) }),
            streetsRequest = Success(response),
        )

    private fun reduceStreetsFailure(t: Throwable, state: ChangeAddressState) =
        state.copy(
            streetItems = null,
            streetsRequest = Fail(t),
        )

    /**
     * A new zip code invalidates the city and everything after it, so those are reset together
     * with the field update.
     */
    private fun reduceZipCode(
        zipCode: String,
        zipCodeValidation: InputFieldValidator,
        state: ChangeAddressState,
    ) =
        state.copy(
            zipCode = state.zipCode.copy(value = zipCode, validator = zipCodeValidation),
            city = null,
            cityItems = null,
            street = InputFieldState.EMPTY,
            streetSelected = null,
            streetItems = null,
            houseNumber = InputFieldState.EMPTY,
            apartmentNumber = InputFieldState.EMPTY,
        )

    /**
     * Combines the city lookup result with the zip field and resets the dependent fields, as
     * reduceZipCode does.
     */
    private fun reduceZipCodeCities(
        zipCode: String,
        state: ChangeAddressState,
        async: Async<b_2<Country>>
    ): ChangeAddressState {
        // On Fail the field value is replaced by g_2.N(zipCode); a successful but empty result
        // marks the zip code invalid with the wrong-postal-code message; other states leave the
        // field unchanged.
        val validator = when (async) {
            is Fail -> state.zipCode.copy(value = g_2.N(zipCode))
            is Success -> {
                if (async().isEmpty()) {
                    state.zipCode.copy(validator = InputFieldValidator.Invalid(StringProvider.StringResVal(AppResources.string.wrongPostalCodeEnteredText)))
                } else {
                    state.zipCode
                }
            }
            else -> state.zipCode
        }

        // cityItems stays null whenever the async holds no data, e.g. while Loading.
        val cityItems = async()?.map { DropDownModel(value = it, label = it.label) }?.let { t_2.O(it) }

        // A city is preselected only when the lookup returns exactly one; two results leave city
        // null for the user to choose.
        return state.copy(
            zipCode = validator,
            city = async()?.takeIf { it.size == 1 }?.first(),
            cityItems = cityItems,
            street = InputFieldState.EMPTY,
            streetSelected = null,
            streetItems = null,
            houseNumber = InputFieldState.EMPTY,
            apartmentNumber = InputFieldState.EMPTY,
            zipCodeCitiesRequest = async,
        )
    }

    /**
     * Stores the submission state so the UI can follow the update request.
     */
    private fun reduceChangeAddressRequest(
        state: ChangeAddressState,
        async: Async<Unit>,
    ) = state.copy(changeAddressRequest = async)

    /**
     * Changing the city keeps the zip code but resets the street and house details that depended
     * on the old city.
     */
    private fun reduceCity(city: Country?, state: ChangeAddressState) =
        state.copy(
            city = city,
            street = InputFieldState.EMPTY,
            streetSelected = null,
            streetItems = null,
            houseNumber = InputFieldState.EMPTY,
            apartmentNumber = InputFieldState.EMPTY,
        )

    /**
     * Picking a suggestion writes its label into the text field and records the selection that
     * enables the button.
     */
    private fun reduceSelectedStreet(street: Country, state: ChangeAddressState) =
        state.copy(
            street = state.street.copy(value = street.label),
            streetSelected = street,
        )

    /**
     * Only customerIDNumbers lacks a default; it comes from the parameters, and every other field
     * starts empty or Uninitialized.
     */
    data class ChangeAddressState(
        val zipCode: InputFieldState = InputFieldState.EMPTY,
        val city: Country? = null,
        val cityItems: b_2<DropDownModel<Country>>? = null,
        val street: InputFieldState = InputFieldState.EMPTY,
        val streetSelected: Country? = null,
        val streetItems: b_2<DropDownModel<Country>>? = null,
        val houseNumber: InputFieldState = InputFieldState.EMPTY,
        val apartmentNumber: InputFieldState = InputFieldState.EMPTY,
        val customerIDNumbers: CustomerIDNumbers,
        val zipCodeCitiesRequest: Async<b_2<Country>> = Uninitialized,
        val streetsRequest: Async<b_2<Country>> = Uninitialized,
        val changeAddressRequest: Async<Unit> = Uninitialized,
    ) {
        constructor(parameters: ChangeAddressParameters) : this(
            customerIDNumbers = parameters.customerIDNumbers,
        )

        // The apartment number is optional: the button needs only a picked street and a valid,
        // non-blank house number.
        val isButtonEnabled: Boolean
            get() = streetSelected != null &&
                    houseNumber.isValidAndNotBlank()
    }
}
