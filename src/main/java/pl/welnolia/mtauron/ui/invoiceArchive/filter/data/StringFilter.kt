/*
 * Free-text filter whose query key comes from its StringFieldFilter; it can be passed between
 * components as a Parcelable.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.filter.data

import android.os.Parcel
import android.os.Parcelable

class StringFilter(
    var value:String,
    val fieldFilter: StringFieldFilter,
    isActive:Boolean,
    labelResourceId:Int): Filter(fieldFilter.key,isActive, labelResourceId), Parcelable {

    override fun displayValue(): String = value

    /**
     * Emits the current text even when it is empty, so after reset DOCUMENT_NUMBER gives
     * ("documentNumber", "").
     */
    override fun keyValuePair(): List<Pair<String, String>> = listOf(Pair(filterKey,value))

    override fun reset() {
        isActive = false
        value = ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field kind is stored by enum ordinal, so reordering the StringFieldFilter entries
     * changes what a stored parcel restores to.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeInt(fieldFilter.ordinal)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeInt(labelResourceId)
    }

    /**
     * A negative ordinal falls back to CUSTOMER_NUMBER, and a null text becomes empty. The reads
     * follow the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt().takeIf { it >= 0 }?.let { StringFieldFilter.values()[it] } ?: StringFieldFilter.CUSTOMER_NUMBER,
        parcel.readByte() == 1.toByte(),
        parcel.readInt()
    ) {
    }
    companion object CREATOR : Parcelable.Creator<StringFilter> {
        override fun createFromParcel(parcel: Parcel): StringFilter {
            return StringFilter(parcel)
        }

        override fun newArray(size: Int): Array<StringFilter?> {
            return arrayOfNulls(size)
        }
    }

}
