/*
 * Holds the data gathered during registration as a Parcelable, so it can be written to a Parcel
 * and rebuilt from it. The Parcel constructor must read fields in the same order that
 * writeToParcel writes them.
 */
package pl.welnolia.mtauron.ui.registration

import android.os.Parcel
import android.os.Parcelable
import pl.welnolia.mtauron.data.model.AgreementDto

data class UserModel(
        var email: String?,
        var paymentNumber: String?,
        var peselNumber: String? = null,
        var password: String?,
        var agreements: List<AgreementDto>?,
        var nipNumber: String? = null

) : Parcelable {
    /**
     * Reads in the order email, paymentNumber, peselNumber, password, agreements, nipNumber; a
     * mismatch with writeToParcel would shift every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            mutableListOf<AgreementDto>().apply {
                parcel.readTypedList(this, AgreementDto.CREATOR)
            },
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(paymentNumber)
        parcel.writeString(peselNumber)
        parcel.writeString(password)
        parcel.writeTypedList(agreements)
        parcel.writeString(nipNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances, so the companion object
     * keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            return UserModel(parcel)
        }

        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }
}
