/*
 * Groups the identifiers of a customer record so one instance can travel as a Parcelable or be
 * Java-serialized. In parcel form it is five strings in constructor order.
 */
package pl.welnolia.mtauron.data.model.contract

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CustomerIDNumbers(
    var customerNumber: String?,
    var recordNumber: String?,
    var area: String?,
    var settlementUnit: String?,
    var fullRecordNumber: String?,
) : Parcelable, Serializable

  {

    // Must read in the same order writeToParcel writes, and each string may come back null.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<CustomerIDNumbers> {
        override fun createFromParcel(parcel: Parcel): CustomerIDNumbers {
            return CustomerIDNumbers(parcel)
        }

        override fun newArray(size: Int): Array<CustomerIDNumbers?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // The order here defines the parcel layout that the Parcel constructor depends on.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(customerNumber)
        dest.writeString(recordNumber)
        dest.writeString(area)
        dest.writeString(settlementUnit)
        dest.writeString(fullRecordNumber)
    }
}
