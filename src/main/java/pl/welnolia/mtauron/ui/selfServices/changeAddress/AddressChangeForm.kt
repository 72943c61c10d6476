/*
 * Holds the address-change form's entered values and judges whether they are complete. The update
 * methods reset the choices that depend on the changed value, and isFormValid needs a postal code,
 * city, street and house number but never checks the flat number.
 */
package pl.welnolia.mtauron.ui.selfServices.changeAddress

import pl.welnolia.mtauron.data.model.CountryDto

class AddressChangeForm {
    var cityPostalCode: String? = null
    var selectedCity: CountryDto? = null
    var selectedStreet: CountryDto? = null
    var houseNumber: String? = null
    var flatNumber: String? = null

    fun clearForm() {
        cityPostalCode = null
        selectedCity = null
        selectedStreet = null
        houseNumber = null
        flatNumber = null
    }

    fun updateSelectedCity(selectedCity: CountryDto) {
        this.selectedCity = selectedCity
        selectedStreet = null
    }

    fun updatePostalCode(postalCode: String) {
        cityPostalCode = postalCode
        selectedCity = null
        selectedStreet = null
    }

    fun updateSelectedStreet(selectedStreet: CountryDto) {
        this.selectedStreet = selectedStreet
    }

    fun isFormValid(): Boolean {
        return isPostalCodeValid() && isCitySelected() && isStreetSelected && isHouseNumberValid()
    }

    fun isCitySelected() = selectedCity != null

    val isStreetSelected: Boolean
        get() = selectedStreet != null

    /**
     * Null counts as invalid; "12-345" passes, while "12345" or "12-3456" fail, since matches
     * needs the whole string to fit the pattern.
     */
    fun isPostalCodeValid() =
        (cityPostalCode?.matches(("\\d{2}-\\d{3}").toRegex()) ?: false)

    /**
     * A whitespace-only value such as "  " fails.
     */
    fun isHouseNumberValid(): Boolean {
        return houseNumber != null && houseNumber?.isNotBlank() ?: false
    }
}
