package pl.welnolia.mtauron.data.model.contract

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import pl.welnolia.mtauron.domain.model.Address

/**
 * An address as the API sends it (addressData, correspondenceAddressData); the screens show it on
 * one line or two, written as the app's domain Address writes them.
 */
@Parcelize
data class AddressData(
    var city: String?,
    var postalCode: String?,
    var street: String?,
    var buildingNumber: String?,
    var flatNumber: String?,
    var isAddressChangeable: Boolean?,
    var isAddressTemporary: Boolean?,
) : Parcelable, Serializable {
    private val address get() = Address(city, postalCode, street, buildingNumber, flatNumber, isAddressTemporary)
    val fullStreet get() = address.fullStreet
    val fullCity get() = address.fullCity
    val fullAddress get() = address.fullAddressTwoLined
    val fullAddressOneLine get() = "${fullStreet.orEmpty()}, $fullCity"
}
