/*
 * Drives a form for changing a contract's address: zip code, city, street, house number and
 * apartment number. Each public handler updates an immutable ChangeAddressState through a private
 * extension reducer. A valid zip code starts a city lookup, street text longer than one character
 * starts a debounced street lookup, and approval sends the collected fields to the contract
 * repository. Fields clear in cascade: a new zip code resets everything below it, and a new city
 * resets the street and numbers. The street lookup job is kept in a field so that a newer
 * keystroke or disposal cancels it.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeAddress

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException
import pl.welnolia.mtauron.AppResources
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDataChangeFailureDialog
import pl.welnolia.mtauron.composeUi.dialogs.types.ConnectionErrorDialog
import pl.welnolia.mtauron.composeUi.dialogs.types.ErrorDialog
import pl.welnolia.mtauron.composeUi.filter.dropdown.DropDownModel
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.helpers.StringProvider
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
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

class ChangeAddressScreenModel(
    private val contractRepository: ContractRepository,
    private val addressRepository: AddressRepository,
    parameters: ChangeAddressParameters
) : BaseScreenModel<ChangeAddressScreenModel.ChangeAddressState, Unit>(
    ChangeAddressScreenModel.ChangeAddressState(parameters)
) {

    /**
     * Holds the single pending debounced street lookup; it is replaced on each qualifying
     * keystroke and cancelled in onDispose.
     */
    private var streetJob: Job? = null

    fun changeZipCode(value: String) {
        // Validation runs before the reduce so the same result both marks the field and decides
        // whether the lookup below runs.
        val validationState = ZipCodeValidator.validate(value)

        blockingIntent {
            reduce { state.reduceZipCode(value, validationState) }
        }

        // Only a valid code triggers the lookup; an invalid code still clears city, street and
        // numbers through reduceZipCode.
        if (validationState == InputFieldValidator.Valid) {
            intent {
                async {
                    addressRepository.getCityByPostalCode(value)
                }.execute {
                    state.reduceZipCodeResult(value, it)
                }
            }
        }
    }

    fun onCityChange(value: Country?) {
        blockingIntent {
            reduce { state.reduceCity(value) }
        }
    }

    fun changeStreet(value: String) {
        blockingIntent {
            reduce { state.reduceStreet(value) }
        }

        // One-character input only updates the text; for example "M" starts no lookup, while "Ma"
        // does.
        if (value.length > 1) {
            intent {
                reduce { state.reduceStreetsLoading() }
                // Cancelling the previous job means only the last keystroke within 300 ms reaches
                // the repository; a cancelled job stops at the delay.
                streetJob?.cancel()
                streetJob = screenModelScope.launch {
                    // Debounce street lookups while the user is typing
                    delay(300L)
                    try {
                        val streetData =
                            addressRepository.getStreetById(value, requireNotNull(state.city?.itemId).toInt())
                        reduce { state.reduceStreetsLoaded(streetData) }
                    } catch (exception: Throwable) {
                        // Rethrowing keeps a cancellation caused by a newer keystroke or by
                        // disposal from being stored as a failure.
                        if (exception is CancellationException) throw exception
                        when (exception) {
                            is HttpException -> addDialog(ErrorDialog)
                            is IOException -> addDialog(ConnectionErrorDialog)
                        }
                        reduce { state.reduceStreetsFailed(exception) }
                    }
                }
            }
        }
    }


    fun setSelectedStreet(street: Country) {
        blockingIntent {
            reduce { state.reduceSelectedStreet(street) }
        }
    }

    fun changeHouseNumber(value: String) {
        blockingIntent {
            reduce { state.reduceHouseNumber(value) }
        }
    }

    fun changeApartmentNumber(value: String) {
        blockingIntent {
            reduce { state.reduceApartmentNumber(value) }
        }
    }

    /**
     * requireNotNull on city and streetSelected throws when either is missing; isButtonEnabled
     * requires a selected street.
     */
    fun onApproveChange() {
        intent {
            async {
                contractRepository.updateContractAddressData(
                    zipCode = state.zipCode.value,
                    city = requireNotNull(state.city),
                    street = requireNotNull(state.streetSelected),
                    houseNumber = state.houseNumber.value,
                    apartmentNumber = state.apartmentNumber.value,
                    customerIDNumbers = state.customerIDNumbers
                )
                // The success event is logged only after the update call returns without throwing.
                welnoliaServiceProvider.logEvent(AppResources.string.analyticsClickChangeContactAddressButton)
            }.handleError {
                // Non-HTTP failures, such as IO errors, log the error event, show the failure
                // dialog and return true; HTTP failures return false here and go on to
                // handleHttpError.
                if (it !is HttpException) {
                    welnoliaServiceProvider.logEvent(AppResources.string.analyticsClickErrorChangeContactAddressButton)
                    addDialog(WelnoliaDataChangeFailureDialog)
                    return@handleError true
                }
                false
            }.handleHttpError { code, _ ->
                // Only client-side errors are logged here
                if (code < 500) {
                    // For example, code 404 logs the event and returns true, while 500 and above
                    // return false with no event.
                    welnoliaServiceProvider.logEvent(AppResources.string.analyticsClickErrorChangeContactAddressButton)
                    return@handleHttpError true
                }
                false
            }.execute {
                state.reduceApproveRequest(it)
            }
        }
    }

    /**
     * Nullable item lists mean that no lookup result is present yet, and each Async field tracks
     * one request.
     */
    data class ChangeAddressState(
        val zipCode: InputFieldState = InputFieldState.EMPTY,
        val city: Country? = null,
        val cityItems: ImmutableList<DropDownModel>? = null,
        val street: InputFieldState = InputFieldState.EMPTY,
        val streetSelected: Country? = null,
        val streetItems: ImmutableList<DropDownModel>? = null,
        val houseNumber: InputFieldState = InputFieldState.EMPTY,
        val apartmentNumber: InputFieldState = InputFieldState.EMPTY,
        val customerIDNumbers: CustomerIDNumbers,
        val zipCodeCitiesRequest: Async<ImmutableList<Country>> = Uninitialized,
        val streetsRequest: Async<ImmutableList<Country>> = Uninitialized,
        val changeAddressRequest: Async<Unit> = Uninitialized
    ) {
        /**
         * Every field starts at its default; only the customer IDs come from the parameters.
         */
        constructor(parameters: ChangeAddressParameters) : this(
            customerIDNumbers = parameters.customerIDNumbers
        )

        /**
         * Approval needs a street picked from the list and a house number that is valid and not
         * blank; the apartment number is not checked.
         */
        val isButtonEnabled: Boolean
            get() = streetSelected != null && houseNumber.isValidAndNotBlank()
    }

    /**
     * Typing a zip code resets everything that depends on it, so a city or street from an earlier
     * code cannot be submitted with a new one.
     */
    private fun ChangeAddressState.reduceZipCode(
        zipCode: String,
        validationState: InputFieldValidator
    ): ChangeAddressState =
        copy(
            zipCode = this.zipCode.copy(value = zipCode, validator = validationState),
            city = null,
            cityItems = null,
            street = InputFieldState.EMPTY,
            streetSelected = null,
            streetItems = null,
            houseNumber = InputFieldState.EMPTY,
            apartmentNumber = InputFieldState.EMPTY
        )


    private fun ChangeAddressState.reduceZipCodeResult(
        zipCode: String,
        asyncRequest: Async<ImmutableList<Country>>
    ): ChangeAddressState {
        // An empty successful result marks the zip code invalid with the wrong-postal-code
        // message; any other non-failure state keeps the field unchanged.
        val zipState = when (asyncRequest) {
            is Fail -> this.zipCode.copy(value = v7.h_2.U(zipCode))
            is Success -> if (asyncRequest().isEmpty()) {
                this.zipCode.copy(
                    validator = InputFieldValidator.Invalid(
                        StringProvider.StringResVal(
                            AppResources.string.wrongPostalCodeEnteredText
                        )
                    )
                )
            } else {
                this.zipCode
            }
            else -> this.zipCode
        }
        // asyncRequest() is nullable; when it gives null, cityItems and city stay null.
        val items = asyncRequest()?.toDropDownItems()
        return copy(
            zipCode = zipState,
            city = asyncRequest()?.takeIf { it.size == 1 }?.first(),
            cityItems = items,
            street = InputFieldState.EMPTY,
            streetSelected = null,
            streetItems = null,
            houseNumber = InputFieldState.EMPTY,
            apartmentNumber = InputFieldState.EMPTY,
            zipCodeCitiesRequest = asyncRequest
        )
    }

    /**
     * Changing the city drops the street and numbers, since the street lookup uses the city's
     * itemId.
     */
    private fun ChangeAddressState.reduceCity(city: Country?) =
        copy(
            city = city,
            street = InputFieldState.EMPTY,
            streetSelected = null,
            streetItems = null,
            houseNumber = InputFieldState.EMPTY,
            apartmentNumber = InputFieldState.EMPTY
        )

    /**
     * Editing the text clears any picked street, so approval needs a new pick from the list.
     */
    private fun ChangeAddressState.reduceStreet(streetName: String): ChangeAddressState = copy(
        street = street.copy(value = streetName),
        streetSelected = null,
    )

    /**
     * Clearing the items while loading hides suggestions left over from an earlier query.
     */
    private fun ChangeAddressState.reduceStreetsLoading() = copy(
        streetItems = null,
        streetsRequest = Loading()
    )

    private fun ChangeAddressState.reduceStreetsLoaded(streets: ImmutableList<Country>): ChangeAddressState {
        return copy(
            streetItems = streets.toDropDownItems(),
            streetsRequest = Success(streets)
        )
    }

    private fun ChangeAddressState.reduceStreetsFailed(error: Throwable) = copy(
        streetItems = null,
        streetsRequest = Fail(error)
    )

    /**
     * Puts the picked label into the text field so the text matches the selection.
     */
    private fun ChangeAddressState.reduceSelectedStreet(streetData: Country) = copy(
        street = street.copy(value = streetData.label),
        streetSelected = streetData
    )

    private fun ChangeAddressState.reduceHouseNumber(houseNumber: String) = copy(
        houseNumber = this.houseNumber.copy(value = houseNumber),
    )

    private fun ChangeAddressState.reduceApartmentNumber(apartmentNumber: String) = copy(
        apartmentNumber = this.apartmentNumber.copy(value = apartmentNumber),
    )

    private fun ChangeAddressState.reduceApproveRequest(asyncRequest: Async<Unit>): ChangeAddressState =
        copy(
            changeAddressRequest = asyncRequest
        )

    /**
     * Cancels the pending lookup before base disposal so it cannot reduce the state afterwards.
     */
    override fun onDispose() {
        streetJob?.cancel()
        super.onDispose()
    }
}

/**
 * Wraps each Country as its own dropdown item with its label copied, collected into a persistent
 * list to fit the ImmutableList fields.
 */
private fun List<Country>.toDropDownItems() = map {
    DropDownModel(label = it.label, item = it)
}.toPersistentList()
