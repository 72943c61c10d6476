/*
 * Builds the request body for a customer address change. The companion factory pairs the
 * customer's ID numbers with the entries from an AddressChangeForm and copies them into the fields
 * below.
 */
package pl.welnolia.mtauron.data.model.selfService

import pl.welnolia.mtauron.data.model.CountryDto
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.ui.selfServices.changeAddress.AddressChangeForm

data class AddressChangeRequest(
        val customerIdNumbers: CustomerIDNumbers,
        val postalCode: String,
        val city: CountryDto,
        val street: CountryDto,
        val buildingNumber: String,
        val flatNumber: String?
){
    companion object {
        fun createFromAddressChangeForm(customerIdNumbers: CustomerIDNumbers, addressChangeForm: AddressChangeForm): AddressChangeRequest{
            // Nulls from the form are replaced with defaults. A missing postal code or house
            // number becomes an empty string, and a missing city or street becomes a CountryDto
            // built from four nulls. Only flatNumber is passed through and may stay null.
            return AddressChangeRequest(
                    customerIdNumbers,
                    addressChangeForm.cityPostalCode ?: "",
                    addressChangeForm.selectedCity ?: CountryDto(null, null, null, null),
                    addressChangeForm.selectedStreet ?: CountryDto(null, null, null, null),
                    addressChangeForm.houseNumber ?: "",
                    addressChangeForm.flatNumber)
        }
    }
}
