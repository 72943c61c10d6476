/*
 * Holds a date-range filter whose two ends go into the query under separate keys: filterKey for
 * the start and endDateKey for the end. It can be passed between Android components as a
 * Parcelable.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.filter.data

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import pl.welnolia.mtauron.utils.convertToSimpleDate

class DateFilter(
        filterKey :String,
        isActive:Boolean = false,
        labelResourceId:Int,
        val endDateKey:String,
        var startDate:Date?,
        var endDate:Date?):Filter(filterKey,isActive, labelResourceId), Parcelable {
    /**
     * Each missing end shows as empty, so a range with no dates displays as just "-" and a
     * start-only range ends with "-".
     */
    override fun displayValue(): String =
        "${startDate?.convertToSimpleDate() ?: ""}-${endDate?.convertToSimpleDate() ?: ""}"

    /**
     * Both pairs are always emitted, with dates formatted as yyyy-MM-dd and null dates as empty
     * strings.
     */
    override fun keyValuePair(): List<Pair<String, String>> =
            listOf(
                    Pair(filterKey, startDate?.convertToSimpleDate("yyyy-MM-dd") ?: ""),
                    Pair(endDateKey, endDate?.convertToSimpleDate("yyyy-MM-dd") ?: "")
            )

    override fun reset() {
        startDate = null
        endDate = null
        isActive = false
    }

    /**
     * The write order here must match the read order in the Parcel constructor below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterKey)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeInt(labelResourceId)
        parcel.writeString(endDateKey)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings fall back to empty, and a missing or non-Date serializable becomes a null date.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readByte() == 1.toByte(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readSerializable() as? Date,
        parcel.readSerializable() as? Date
    ) {
    }

    companion object CREATOR : Parcelable.Creator<DateFilter> {
        override fun createFromParcel(parcel: Parcel): DateFilter {
            return DateFilter(parcel)
        }

        override fun newArray(size: Int): Array<DateFilter?> {
            return arrayOfNulls(size)
        }
    }

}
