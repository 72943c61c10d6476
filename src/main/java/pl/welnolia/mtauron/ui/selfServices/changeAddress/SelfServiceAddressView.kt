package pl.welnolia.mtauron.ui.selfServices.changeAddress

import nd.n_2

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.CountryDto
import pl.welnolia.mtauron.utils.FocusChange

/**
 * Screen contract for changing an address. Methods returning n_2 hand user actions and input to
 * the caller; the others update the screen.
 */
interface SelfServiceAddressView : MvpView {
    fun saveFormClicked(): n_2<Any>
    fun closeClicked(): n_2<Any>
    fun showChangeAddressSuccessScreen()
    fun showChangeAddressFailScreen()
    fun getSelectedCityOrderId(): Int
    fun changeEnableSaveButton(enable: Boolean)
    fun cityItemClicked(): n_2<CountryDto>
    fun cityEditTextClicked(): n_2<Any>
    fun setCityList(list: List<CountryDto>)
    fun setStreetList(list: List<CountryDto>)
    fun switchCityListVisible()
    fun hideKeyboard()
    fun showPostalCodeError()
    fun removePostalCodeToFirst()
    fun clearStreet()
    fun streetClicked(): n_2<CountryDto>
    fun addDashToPostalCode()
    fun autofillCity(country: CountryDto)
    fun streetEntered(): n_2<String>
    fun flatNumberEntered(): n_2<String>
    fun houseNumberEntered(): n_2<String>
    fun onCitySelected(city: CountryDto)
    fun clearCityAndStreet()
    fun onStreetSelected(street: CountryDto)
    fun showKeyboard()
    /**
     * Postal code text and its focus changes are reported separately, so the caller can react to
     * each on its own.
     */
    fun postalCodeChanged(): n_2<String>
    fun postalCodeFocusChanged(): n_2<FocusChange>
    fun goToHouseNumber()
    fun goToStreetField()
    fun finishView()
}
