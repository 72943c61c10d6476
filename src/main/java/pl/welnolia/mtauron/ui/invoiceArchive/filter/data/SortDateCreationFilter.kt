/*
 * Date-sorting setting kept as a Filter that is always built active and cannot be cancelled. Its
 * key defaults to KEY, and PAYMENT_KEY is a second key constant.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.filter.data

import android.os.Parcel
import android.os.Parcelable

import pl.welnolia.mtauron.R

class SortDateCreationFilter(
    var order:Order,
    labelResourceId:Int = R.string.dateOfCreationText,
    valueKey: String = KEY)
        :Filter(valueKey,true, labelResourceId), Parcelable {

    override val isCancelable: Boolean = false

    override fun displayValue(): String = order.toString()

    /**
     * Sends the direction as ASC or DESC under filterKey.
     */
    override fun keyValuePair(): List<Pair<String, String>> = listOf(Pair(filterKey,order.orderName))

    /**
     * Reset only returns the order to DESC, and isActive keeps its value.
     */
    override fun reset() {
        order = Order.DESC
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * isActive is not written, so the restored object is active again through the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(order.ordinal)
        parcel.writeInt(labelResourceId)
        parcel.writeString(filterKey)
    }

    companion object CREATOR : Parcelable.Creator<SortDateCreationFilter> {
        const val KEY = "creationDate"
        const val PAYMENT_KEY = "paymentDate"
        override fun createFromParcel(parcel: Parcel): SortDateCreationFilter {
            // A negative ordinal falls back to ASC. The reads follow the write order: ordinal,
            // label, then key.
            val order = parcel.readInt().takeIf { it >= 0 }?.let { Order.values()[it] } ?: Order.ASC
            return SortDateCreationFilter(order,parcel.readInt(), parcel.readString() ?: KEY)
        }

        override fun newArray(size: Int): Array<SortDateCreationFilter?> {
            return arrayOfNulls(size)
        }
    }

}
