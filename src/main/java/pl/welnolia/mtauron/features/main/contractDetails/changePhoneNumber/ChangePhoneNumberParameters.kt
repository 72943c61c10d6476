/*
 * Holds the current phone number and change type for the phone number change flow and makes them
 * Parcelable by hand. writeToParcel writes the number and then the type, and CREATOR reads them
 * back in that same order.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Needed parameters for phone numbers details screen.
 *
 * @property type type of this phone number change
 * @property currentPhoneNumber current phone number
 */
@Serializable
data class ChangePhoneNumberParameters(
    val currentPhoneNumber: String,
    val type: ChangePhoneNumberType,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // This order must match createFromParcel: first the string, then the type as a nested
        // Parcelable.
        dest.writeString(currentPhoneNumber)
        dest.writeParcelable(type, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangePhoneNumberParameters> =
            object : Parcelable.Creator<ChangePhoneNumberParameters> {
                // The non-null asserts throw if the parcel yields a null string or type. This
                // class's loader is passed so that readParcelable can load the
                // ChangePhoneNumberType class.
                override fun createFromParcel(parcel: Parcel) =
                    ChangePhoneNumberParameters(
                        currentPhoneNumber = parcel.readString()!!,
                        type =
                            parcel.readParcelable(
                                ChangePhoneNumberParameters::class.java.classLoader,
                            )!!,
                    )

                override fun newArray(size: Int) = arrayOfNulls<ChangePhoneNumberParameters?>(size)
            }
    }
}
