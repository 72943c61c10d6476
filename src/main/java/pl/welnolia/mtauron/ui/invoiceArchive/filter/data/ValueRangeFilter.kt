/*
 * Holds a numeric range filter as a start and an end bound kept as optional strings. It formats
 * the range for display, turns it into two key/value query pairs, and can be stored in and rebuilt
 * from an Android Parcel. The Parcel constructor reads fields in the same order that writeToParcel
 * writes them, so the two must change together.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.filter.data

import android.os.Parcel
import android.os.Parcelable

class ValueRangeFilter(
    filterKey: String,
    active: Boolean = false,
    labelResourceId: Int,
    val endValueKey: String,
    var startValue: String?,
    var endValue: String?,
    val displayValueSufix: String
) : Filter(filterKey, active, labelResourceId), Parcelable {

    /**
     * Fields are read back in the order writeToParcel writes them. A null string comes back as "",
     * so a filter with no bounds returns with empty bounds rather than null. displayValue treats
     * both cases the same way.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readByte() == 1.toByte(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Clears both bounds and turns the filter off, so displayValue then returns "" and
     * keyValuePair sends two empty values.
     */
    override fun reset() {
        startValue = null
        endValue = null
        isActive = false
    }

    override fun displayValue(): String {
        val min = "0.00"
        return if (startValue.isNullOrEmpty() && !endValue.isNullOrEmpty()) {
            "${String.format("%.2f", min.toDouble())} $displayValueSufix - ${String.format(
                "%.2f",
                endValue?.toDouble()
            )} $displayValueSufix"
        } else if (endValue.isNullOrEmpty() && !startValue.isNullOrEmpty()) {
            "${String.format("od %.2f", startValue?.toDouble())} $displayValueSufix"
        } else if (startValue.isNullOrEmpty() && endValue.isNullOrEmpty()) {
            ""
        } else {
            "${String.format("%.2f", startValue?.toDouble())} $displayValueSufix - ${String.format(
                "%.2f",
                endValue?.toDouble()
            )} $displayValueSufix"
        }
    }

    /**
     * Always returns two pairs. The start bound goes under filterKey and the end bound under
     * endValueKey, and a null bound is sent as "".
     */
    override fun keyValuePair(): List<Pair<String, String>> {
        return listOf(
            Pair(first = filterKey, second = startValue ?: ""),
            Pair(first = endValueKey, second = endValue ?: "")
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterKey)
        // The flag is stored as a byte, 1 or 0. The Parcel constructor restores it by comparing
        // the byte with 1.
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeInt(labelResourceId)
        parcel.writeString(endValueKey)
        parcel.writeString(startValue)
        parcel.writeString(endValue)
        parcel.writeString(displayValueSufix)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this creator. Both methods go through the Parcel constructor or return
     * an empty array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ValueRangeFilter> {
        override fun createFromParcel(parcel: Parcel): ValueRangeFilter {
            return ValueRangeFilter(parcel)
        }

        override fun newArray(size: Int): Array<ValueRangeFilter?> {
            return arrayOfNulls(size)
        }
    }
}
