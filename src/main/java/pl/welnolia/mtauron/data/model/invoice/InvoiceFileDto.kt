/*
 * Holds an invoice file's name and data as nullable strings and lets Android pass them between
 * components through Parcelable.
 */
package pl.welnolia.mtauron.data.model.invoice

import android.os.Parcel
import android.os.Parcelable

class InvoiceFileDto(
    val fileName: String?,
    val fileData: String?,
) : Parcelable {
    /**
     * Reads both strings in the same order writeToParcel writes them; changing either order would
     * swap name and data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(fileData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceFileDto> {
        override fun createFromParcel(parcel: Parcel): InvoiceFileDto {
            return InvoiceFileDto(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceFileDto?> {
            return arrayOfNulls(size)
        }
    }
}
