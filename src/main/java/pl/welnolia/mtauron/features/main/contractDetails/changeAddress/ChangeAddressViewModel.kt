/*
 * Drives a form for changing a contract's correspondence address, where each field narrows the
 * next: zip code, then city, then street, then house and apartment numbers. A valid zip code
 * triggers a city lookup. Choosing a city enables debounced street suggestions. Submitting sends
 * the collected values with the customer's identifiers to the contract repository. Any change to
 * an earlier field clears every later one, so a street can never outlive the city or zip code it
 * was found under.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeAddress

import androidx.lifecycle.viewModelScope
import io.ktor.client.plugins.ResponseException
import java.io.IOException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.inputFields.ZipCodeValidator
import pl.welnolia.mtauron.core.models.StringProvider
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Fail
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDataChangeFailureDialog
import pl.welnolia.mtauron.coreUi.dialogs.types.ConnectionErrorDialog
import pl.welnolia.mtauron.coreUi.dialogs.types.ErrorDialog
import pl.welnolia.mtauron.coreUi.filter.dropdown.DropDownModel
import pl.welnolia.mtauron.coreUi.inputField.InputFieldState
import pl.welnolia.mtauron.coreUi.inputField.InputFieldValidator
import pl.welnolia.mtauron.data.repository.AddressRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.models.Country
import app.resources.AppIcons

class ChangeAddressViewModel(
    private val contractRepository: ContractRepository,
    private val addressRepository: AddressRepository,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    parameters: ChangeAddressParameters
) : BaseViewModel<ChangeAddressViewModel.ChangeAddressState, Unit>(
    ChangeAddressViewModel.ChangeAddressState(parameters)
) {

    /**
     * Holds the pending street lookup. It is cancelled before a new one starts and in onCleared,
     * so only the newest query can write streetItems.
     */
    private var streetJob: Job? = null

    fun changeApartmentNumber(value: String) {
        intent {
            reduce { state.copy(apartmentNumber = state.apartmentNumber.copy(value = value)) }
        }
    }

    fun changeHouseNumber(value: String) {
        intent {
            reduce { state.copy(houseNumber = state.houseNumber.copy(value = value)) }
        }
    }

    /**
     * Each keystroke clears streetSelected, so isButtonEnabled stays false until a suggestion is
     * picked through setSelectedStreet.
     */
    fun changeStreet(value: String) {
        intent { reduce { state.copy(street = state.street.copy(value = value), streetSelected = null) } }

        // Lookups start at two characters: "M" only updates the text, "Ma" queries. Below that
        // threshold the previous streetItems and streetsRequest are left untouched.
        if (value.length > 1) {
            intent {
                reduce { state.copy(streetItems = null, streetsRequest = Loading()) }

                // Cancelling the previous job during its 300 ms delay means typing "Mar" quickly
                // sends one request, not two.
                streetJob?.cancel()
                streetJob =
                    viewModelScope.launch {
                        // Debounce street lookups while the user is typing
                        delay(300)

                        try {
                            // If no city is chosen, requireNotNull throws
                            // IllegalArgumentException. The catch below records it as Fail without
                            // showing a dialog, because it is neither a ResponseException nor an
                            // IOException.
                            val streets = addressRepository
                                .getStreetById(value, requireNotNull(state.city?.itemId))

                            reduce {
                                state.copy(
                                    streetItems = streets.map { street ->
                                        DropDownModel(title = StringProvider.StringVal(street.label), item = street)
                                    }.toImmutableList(),
                                    streetsRequest = Success(streets)
                                )
                            }
                        } catch (e: Throwable) {
                            // Rethrown so that a superseded lookup does not overwrite the newer
                            // one's Loading state with Fail.
                            if (e is CancellationException) throw e
                            if (e is ResponseException) {
                                addDialog(ErrorDialog.INSTANCE)
                            } else if (e is IOException) {
                                addDialog(ConnectionErrorDialog.INSTANCE)
                            }

                            reduce { state.copy(streetItems = null, streetsRequest = Fail(e)) }
                        }
                    }
            }
        }
    }

    fun changeZipCode(value: String) {
        // Validated before the state update so the same result is stored in the field and gates
        // the lookup below.
        val isValid = ZipCodeValidator.validate(value)

        intent {
            reduce {
                // A new zip code invalidates the city and everything chosen under it, so those
                // fields are reset on every edit, valid or not.
                state.copy(
                    zipCode =
                    state.zipCode.copy(
                        value = value,
                        validator = isValid
                    ),
                    city = null,
                    cityItems = null,
                    street = InputFieldState.EMPTY,
                    streetSelected = null,
                    streetItems = null,
                    houseNumber = InputFieldState.EMPTY,
                    apartmentNumber = InputFieldState.EMPTY
                )
            }
        }

        if (isValid == InputFieldValidator.Valid) {
            // The same downstream fields are reset again when the result arrives. Anything typed
            // into street or numbers while the lookup runs is therefore cleared.
            intent(true) {
                async { addressRepository.getCityByPostalCode(value) }
                .execute {
                    state.copy(
                        zipCode = when {
                            // On failure the last character is dropped, for example "30-001"
                            // becomes "30-00", so the field no longer shows the code that failed.
                            it is Fail -> {
                                state.zipCode.copy(
                                    value = value.dropLast(1)
                                )
                            }
                            // A successful but empty result marks the code invalid, using the
                            // string resource from AppIcons.iconThree27.
                            it is Success && it().isEmpty() -> {
                                state.zipCode.copy(
                                    validator = InputFieldValidator.Invalid(
                                        StringProvider.StringResVal(AppIcons.iconThree27.value)
                                    )
                                )
                            }
                            else -> {
                                state.zipCode
                            }
                        },
                        zipCodeCitiesRequest = it,
                        cityItems = it()?.map { city ->
                            DropDownModel(title = StringProvider.StringVal(city.label), item = city)
                        }?.toImmutableList(),
                        city = if (it()?.size == 1) it()?.first() else null,
                        street = InputFieldState.EMPTY,
                        streetSelected = null,
                        streetItems = null,
                        houseNumber = InputFieldState.EMPTY,
                        apartmentNumber = InputFieldState.EMPTY
                    )
                }
            }
        }
    }

    fun onApproveChange() {
        intent {
            async {
                contractRepository.updateContractAddressData(
                    zipCode = state.zipCode.value,
                    city = state.city ?: throw IllegalArgumentException("Required value was null."),
                    street = state.streetSelected
                        ?: throw IllegalArgumentException("Required value was null."),
                    houseNumber = state.houseNumber.value,
                    appartmentNumber = state.apartmentNumber.value,
                    customerIDNumbers = state.customerIDNumbers
                )

                // Logged only after updateContractAddressData returns without throwing.
                welnoliaFirebaseProvider.logEvent("Udana_zmiana_adres_korespondencyjny")
            }.handleError {
                // ResponseException yields false here without logging, leaving status-based
                // handling to handleHttpError. Any other error logs the failure event, adds the
                // failure dialog and yields true.
                when (it) {
                    is ResponseException -> {
                        false
                    }
                    else -> {
                        welnoliaFirebaseProvider.logEvent("Błąd_zmiany_adres_korespondencyjny")
                        addDialog(WelnoliaDataChangeFailureDialog.INSTANCE)
                        true
                    }
                }
            }.handleHttpError { errorCode, _ ->

                if (errorCode < 500) {
                    // Codes below 500 log the failure event and yield true, for example 404.
                    // Server errors such as 503 yield false without logging.
                    welnoliaFirebaseProvider.logEvent("Błąd_zmiany_adres_korespondencyjny")
                    true
                } else {
                    false
                }
            }.execute {
                state.copy(changeAddressRequest = it)
            }
        }
    }

    /**
     * Streets are looked up per city, so changing the city clears the street and both numbers.
     */
    fun onCityChange(value: Country?) {
        intent {
            reduce {
                state.copy(
                    city = value,
                    street = InputFieldState.EMPTY,
                    streetSelected = null,
                    streetItems = null,
                    houseNumber = InputFieldState.EMPTY,
                    apartmentNumber = InputFieldState.EMPTY
                )
            }
        }
    }

    public override fun onCleared() {
        // Stops a debounced street lookup that may still be waiting or running.
        streetJob?.cancel()

        super.onCleared()
    }

    /**
     * Streets are represented by the same Country type as cities. The label fills the text field,
     * and the object is what onApproveChange submits.
     */
    fun setSelectedStreet(street: Country) {
        intent {
            reduce {
                state.copy(
                    street = state.street.copy(value = street.label),
                    streetSelected = street
                )
            }
        }
    }

    /**
     * Only customerIDNumbers has no default. The secondary constructor builds the initial state
     * from ChangeAddressParameters, with every field empty and every request Uninitialized.
     */
    data class ChangeAddressState constructor(
        val zipCode: InputFieldState = InputFieldState.EMPTY,
        val city: Country? = null,
        val cityItems: ImmutableList<DropDownModel<Country>>? = null,
        val street: InputFieldState = InputFieldState.EMPTY,
        val streetSelected: Country? = null,
        val streetItems: ImmutableList<DropDownModel<Country>>? = null,
        val houseNumber: InputFieldState = InputFieldState.EMPTY,
        val apartmentNumber: InputFieldState = InputFieldState.EMPTY,
        val customerIDNumbers: CustomerIDNumbers,
        val zipCodeCitiesRequest: Async<ImmutableList<Country>> = Uninitialized,
        val streetsRequest: Async<ImmutableList<Country>> = Uninitialized,
        val changeAddressRequest: Async<Unit> = Uninitialized
    ) {
        constructor(parameters: ChangeAddressParameters) : this(
            customerIDNumbers = parameters.customerIDNumbers
        )

        /**
         * Requires a street picked from suggestions and a valid, non-blank house number. The
         * apartment number is optional, and zip code and city are not checked here directly.
         */
        val isButtonEnabled get() =
            streetSelected != null && houseNumber.isValidAndNotBlank
    }
}
