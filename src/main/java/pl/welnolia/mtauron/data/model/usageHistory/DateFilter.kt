/*
 * Holds start and end year/month bounds for a usage history filter and passes them between Android
 * components as a Parcelable. Months are kept zero-based in the fields and shifted up by one only
 * when formatted into date strings.
 */
package pl.welnolia.mtauron.data.model.usageHistory

import android.os.Parcel
import android.os.Parcelable
import pl.welnolia.mtauron.core.utils.createDateString

/** Filter bounds for usage history; months are stored zero-based. */
class DateFilter(
    var startYear: String? = null,
    var startMonth: Int? = null,
    var endYear: String? = null,
    var endMonth: Int? = null
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel wrote them; readValue lets a null month
     * come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * True when any bound is missing; an empty year string counts as missing.
     */
    fun isEmpty(): Boolean =
        startYear.isNullOrEmpty() || endYear.isNullOrEmpty() || startMonth == null || endMonth == null

    /**
     * A stored month of 0 becomes "1" before it is formatted with the year.
     */
    val startDateString: String
        get() = createDateString(startMonth?.plus(1).toString(), startYear)

    val endDateString: String
        get() = createDateString(endMonth?.plus(1).toString(), endYear)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startYear)
        parcel.writeValue(startMonth)
        parcel.writeString(endYear)
        parcel.writeValue(endMonth)
    }

    companion object CREATOR : Parcelable.Creator<DateFilter> {
        override fun createFromParcel(parcel: Parcel): DateFilter = DateFilter(parcel)

        override fun newArray(size: Int): Array<DateFilter?> = arrayOfNulls(size)
    }
}
