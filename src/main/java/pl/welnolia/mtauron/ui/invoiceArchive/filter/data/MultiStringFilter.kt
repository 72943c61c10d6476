/*
 * Filter holding one value chosen from possibleValues, sent under filterKey and parcelable.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.filter.data

import android.os.Parcel
import android.os.Parcelable

class MultiStringFilter(
    var value:String?,
    var possibleValues:List<String>,
    filterKey:String,
    active:Boolean = false,
    labelResourceId:Int
): Filter(filterKey,active, labelResourceId), Parcelable {

    override fun displayValue(): String = value ?: ""

    /**
     * A null value is sent as an empty string, so null gives the pair (filterKey, "").
     */
    override fun keyValuePair(): List<Pair<String, String>> = listOf(Pair(filterKey,value ?: ""))

    /**
     * Reset clears the choice but keeps possibleValues, so the options stay available.
     */
    override fun reset() {
        value = null
        isActive = false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (value, options, key, active flag, label) must match the read order in the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeStringList(possibleValues)
        parcel.writeString(filterKey)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeInt(labelResourceId)
    }

    /**
     * A null options list from the parcel becomes an empty list, and a null key becomes an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()?.toList() ?: emptyList(),
        parcel.readString() ?: "",
        parcel.readByte() == 1.toByte(),
        parcel.readInt()
    ) {
    }
    companion object CREATOR : Parcelable.Creator<MultiStringFilter> {
        override fun createFromParcel(parcel: Parcel): MultiStringFilter {
            return MultiStringFilter(parcel)
        }

        override fun newArray(size: Int): Array<MultiStringFilter?> {
            return arrayOfNulls(size)
        }
    }

}
