/*
 * Holds the arguments for the change-email flow: the customer identifiers, the current email and
 * whether it may be removed. It writes them into a Parcel field by field, and CREATOR reads them
 * back in the same order that writeToParcel writes them.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeEmail

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Serializable
data class ChangeEmailParameters(
    val customerIDNumbers: CustomerIDNumbers,
    val currentEmail: String,
    val isEmailAddressRemovable: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        customerIDNumbers.writeToParcel(dest, flags)
        dest.writeString(currentEmail)
        // The Boolean is stored as an Int, 1 for true and 0 for false; reading it back treats any
        // non-zero value as true.
        dest.writeInt(if (isEmailAddressRemovable) 1 else 0)
    }

    companion object {
        @Suppress("unused", "ktlint:standard:property-naming")
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeEmailParameters> =
            object : Parcelable.Creator<ChangeEmailParameters> {
                override fun createFromParcel(parcel: Parcel): ChangeEmailParameters {
                    return ChangeEmailParameters(
                        customerIDNumbers = parcelableCreator<CustomerIDNumbers>().createFromParcel(parcel),
                        currentEmail = parcel.readString()!!,
                        isEmailAddressRemovable = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<ChangeEmailParameters?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
