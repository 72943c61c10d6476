/*
 * Holds one agreement's id, name, list of changes, company name, required flag and selection flag,
 * and makes it Parcelable so it can pass between Android components. writeToParcel and the Parcel
 * constructor must handle the same six fields in the same order, or reading back shifts every
 * value; CREATOR is what Android calls to rebuild instances.
 */
package pl.welnolia.mtauron.data.model

import android.os.Parcel
import android.os.Parcelable

data class AgreementDto(
    var id: Long,
    var name: String? = null,
    var changes: List<String>? = null,
    var companyName: String? = null,
    var isRequired: Boolean = true
) : Parcelable {
    /**
     * Declared outside the primary constructor, so equals, hashCode, copy and toString ignore it.
     */
    var isSelected: Boolean = false

    // isSelected is stored in the parcel after the constructor fields
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeStringList(changes)
        parcel.writeString(companyName)
        // Booleans go in as byte 1 or 0; reading treats any nonzero byte as true.
        parcel.writeByte(if (isRequired) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgreementDto> {
        override fun createFromParcel(parcel: Parcel): AgreementDto {
            return AgreementDto(parcel)
        }

        override fun newArray(size: Int): Array<AgreementDto?> {
            return arrayOfNulls(size)
        }
    }
}
