/*
 * Describes which of the two phone-number flows the screen runs and carries the data each one
 * needs: a contract count for Update and customer ID numbers for Change. Each subclass writes its
 * own fields in writeToParcel and reads them back through its CREATOR in the same order.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Serializable
sealed class ChangePhoneNumberType : Parcelable {
    /**
     * Parcels as a single int, the contract count.
     */
    data class Update(
        val numberOfContracts: Int,
    ) : ChangePhoneNumberType() {
        companion object {
            @Suppress("UnsafeCallOnNullableType")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Update> {
                override fun createFromParcel(parcel: Parcel): Update =
                    Update(
                        numberOfContracts = parcel.readInt(),
                    )

                override fun newArray(size: Int): Array<Update?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(numberOfContracts)
        }
    }

    /**
     * Parcels through CustomerIDNumbers' own writeToParcel and the creator obtained with
     * parcelableCreator, so both sides use that class's format.
     */
    data class Change(
        val customerIDNumbers: CustomerIDNumbers,
    ) : ChangePhoneNumberType() {
        companion object {
            @Suppress("UnsafeCallOnNullableType")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Change> {
                override fun createFromParcel(parcel: Parcel): Change =
                    Change(
                        customerIDNumbers = parcelableCreator<CustomerIDNumbers>().createFromParcel(parcel),
                    )

                override fun newArray(size: Int): Array<Change?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            customerIDNumbers.writeToParcel(dest, flags)
        }
    }

    /**
     * Change always gives false. Update gives true only above one contract, so Update(1) is false
     * and Update(2) is true.
     */
    val hasMultipleContracts get() =
        when (this) {
            is Change -> false
            is Update -> numberOfContracts > 1
        }
}
