/*
 * Registration form data that is kotlinx-serializable and also hand-implements Parcelable, so it
 * can pass between Android components.
 */
package pl.welnolia.mtauron.features.intro.registration.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RegistrationModel(
    val password: String,
    val email: String,
    val pesel: String,
    val payerNumber: String,
): Parcelable {
    companion object {
        @JvmField
		val CREATOR = object : Parcelable.Creator<RegistrationModel> {

			// Reads the fields in the same order writeToParcel writes them; a null string read
			// here throws through the non-null assertions.
			override fun createFromParcel(parcel: Parcel) =
				RegistrationModel(
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
				)

			override fun newArray(size: Int) = arrayOfNulls<RegistrationModel?>(size)
		}
    }

    override fun describeContents() = 0

	/**
	 * Keep this write order in step with createFromParcel, or fields are read back swapped.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(password)
        dest.writeString(email)
        dest.writeString(pesel)
        dest.writeString(payerNumber)
	}
}
