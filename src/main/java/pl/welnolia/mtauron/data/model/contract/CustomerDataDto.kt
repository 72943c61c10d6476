/*
 * Holds a customer's name and contact details and lets Android pass them between components as a
 * Parcelable, writing and reading the six constructor fields in one fixed order.
 */
package pl.welnolia.mtauron.data.model.contract

import android.os.Parcel
import android.os.Parcelable
import pl.welnolia.mtauron.core.utils.concatIfNotNull

data class CustomerDataDto(
    var firstName: String? = null,
    var lastName: String? = null,
    var contactNumber: String? = null,
    var email: String? = null,
    var isContactNumberTemporary: Boolean? = null,
    var isContactNumberChangeable: Boolean? = false
) : Parcelable {

    /**
     * Built once on first read and then cached, so later changes to firstName or lastName do not
     * update it; a null firstName adds nothing.
     */
    val fullName by lazy { "${firstName ?: ""}${concatIfNotNull(" ", lastName)}" }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and swapping any two would
     * assign values to the wrong properties. A null or non-Boolean value comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(contactNumber)
        parcel.writeString(email)
        parcel.writeValue(isContactNumberTemporary)
        parcel.writeValue(isContactNumberChangeable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerDataDto> {
        override fun createFromParcel(parcel: Parcel): CustomerDataDto {
            return CustomerDataDto(parcel)
        }

        override fun newArray(size: Int): Array<CustomerDataDto?> {
            return arrayOfNulls(size)
        }
    }
}
