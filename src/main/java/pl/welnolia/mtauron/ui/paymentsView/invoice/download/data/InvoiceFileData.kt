/*
 * Packs three invoice identifier strings into a Parcel so they can be passed between Android
 * components.
 */
package pl.welnolia.mtauron.ui.paymentsView.invoice.download.data

import android.os.Parcel
import android.os.Parcelable

data class InvoiceFileData(
        val customerNumber: String,
        val documentNumber: String,
        val documentType: String
): Parcelable {

    /**
     * Reads the strings in the same order writeToParcel writes them; changing either order would
     * mix up the fields. A null read becomes an empty string.
     */
    constructor(source: Parcel): this(
            source.readString()?:"",
            source.readString()?:"",
            source.readString()?:"")

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerNumber)
        parcel.writeString(documentNumber)
        parcel.writeString(documentType)
    }

    companion object CREATOR : Parcelable.Creator<InvoiceFileData> {
        override fun createFromParcel(parcel: Parcel): InvoiceFileData = InvoiceFileData(parcel)
        override fun newArray(size: Int): Array<InvoiceFileData?> = arrayOfNulls(size)
    }
}
