/*
 * Carries one nullable text payload that can pass through an Android Parcel. writeToParcel writes
 * the single string, and the Parcel constructor reads it back through CREATOR, so both must keep
 * the same field order.
 */
package pl.welnolia.mtauron.data.model.agreement

import android.os.Parcel
import android.os.Parcelable

data class AgreementFileDto(val contents: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contents)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgreementFileDto> {
        override fun createFromParcel(parcel: Parcel): AgreementFileDto {
            return AgreementFileDto(parcel)
        }

        override fun newArray(size: Int): Array<AgreementFileDto?> {
            return arrayOfNulls(size)
        }
    }
}
