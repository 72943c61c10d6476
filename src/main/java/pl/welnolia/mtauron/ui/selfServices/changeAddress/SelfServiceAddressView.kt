/*
 * Declares the contract for the address change screen, an MvpView. Observables report clicks,
 * typed street, house and flat numbers, postal code text and focus changes, and picks from the
 * city and street lists. The remaining methods show results, fill or clear fields, move focus and
 * control the keyboard.
 */
package pl.welnolia.mtauron.ui.selfServices.changeAddress

import io.reactivex.Observable

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.CountryDto
import pl.welnolia.mtauron.utils.FocusChange

/**
 * Screen contract for changing an address. Methods returning Observable hand user actions and input to
 * the caller; the others update the screen.
 */
interface SelfServiceAddressView : MvpView {
    /**
     * Both click streams emit Any, so subscribers learn only that a click happened and get no
     * payload.
     */
    fun saveFormClicked(): Observable<Any>
    fun closeClicked(): Observable<Any>
    fun showChangeAddressSuccessScreen()
    fun showChangeAddressFailScreen()
    fun getSelectedCityOrderId(): Int
    fun changeEnableSaveButton(enable: Boolean)
    /**
     * Emits the CountryDto the user tapped in the city list; streetClicked does the same for the
     * street list.
     */
    fun cityItemClicked(): Observable<CountryDto>
    fun cityEditTextClicked(): Observable<Any>
    fun setCityList(list: List<CountryDto>)
    fun setStreetList(list: List<CountryDto>)
    fun switchCityListVisible()
    fun hideKeyboard()
    fun showPostalCodeError()
    fun removePostalCodeToFirst()
    fun clearStreet()
    fun streetClicked(): Observable<CountryDto>
    fun addDashToPostalCode()
    fun autofillCity(country: CountryDto)
    fun streetEntered(): Observable<String>
    fun flatNumberEntered(): Observable<String>
    fun houseNumberEntered(): Observable<String>
    fun onCitySelected(city: CountryDto)
    fun clearCityAndStreet()
    fun onStreetSelected(street: CountryDto)
    fun showKeyboard()
    fun postalCodeChanged(): Observable<String>
    fun postalCodeFocusChanged(): Observable<FocusChange>
    fun goToHouseNumber()
    fun goToStreetField()
    fun finishView()
}
