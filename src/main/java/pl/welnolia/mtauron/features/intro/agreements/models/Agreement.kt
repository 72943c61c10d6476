/*
 * Describes one agreement entry so it can move through kotlinx serialization or an Android Parcel.
 * The Parcel path is written by hand. writeToParcel emits the six fields in declaration order and
 * CREATOR reads them back in that same order, so the two must change together.
 */
package pl.welnolia.mtauron.features.intro.agreements.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList

@Serializable
data class Agreement(
    val id: Long,
    val name: String?,
    @Contextual val changes: ImmutableList<String>,
    val companyName: String?,
    val isRequired: Boolean,
    val isSelected: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Agreement> = object : Parcelable.Creator<Agreement> {
            override fun createFromParcel(parcel: Parcel): Agreement = Agreement(
                parcel.readLong(),
                parcel.readString(),
                parcel.createStringArrayList()!!.toImmutableList(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Agreement?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeStringList(changes)
        dest.writeString(companyName)
        // Booleans travel as ints, 1 or 0, and createFromParcel treats any nonzero value as true.
        dest.writeInt(if (isRequired) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
    }
}
