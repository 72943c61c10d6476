/*
 * Models the two contexts an agreements flow can start from: Registration carries a
 * RegistrationModel and Login carries a first-login flag. Each subclass has its own CREATOR and
 * writes no type tag, so whoever reads the parcel must already know which subclass it is
 * restoring.
 */
package pl.welnolia.mtauron.features.intro.agreements.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationModel

@Serializable
sealed class AgreementViewType : Parcelable {

    data class Registration(
        val user: RegistrationModel
    ) : AgreementViewType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Registration> =
                object : Parcelable.Creator<Registration> {
                    // Registration adds no bytes of its own. It reads exactly what
                    // RegistrationModel.writeToParcel wrote at this position in writeToParcel
                    // below.
                    override fun createFromParcel(parcel: Parcel) =
                        Registration(RegistrationModel.CREATOR.createFromParcel(parcel))

                    override fun newArray(size: Int): Array<Registration?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            user.writeToParcel(dest, flags)
        }

    }

    data class Login(val isFirstLogin: Boolean) : AgreementViewType() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Login> = object : Parcelable.Creator<Login> {
                override fun createFromParcel(parcel: Parcel) =
                    Login(parcel.readInt() != 0)

                override fun newArray(size: Int): Array<Login?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Login writes a single int, 1 for a first login and 0 otherwise, and its CREATOR maps
            // any nonzero value to true.
            dest.writeInt(if (isFirstLogin) 1 else 0)
        }
    }
}
