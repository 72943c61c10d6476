/*
 * Holds an optional date filter and contract type for invoices and passes them through a Parcel,
 * writing and reading two ints in the same fixed order.
 */
package pl.welnolia.mtauron.data.model.invoice

import android.os.Parcel
import android.os.Parcelable
import pl.welnolia.mtauron.data.model.DateFilter
import pl.welnolia.mtauron.data.model.contract.ContractType

class InvoiceFilter(
    var dateFilter : DateFilter?=null,
    var contractType : ContractType?=null) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it>=0) DateFilter.values()[it] else null },
        parcel.readInt().let { if(it>=0) ContractType.values()[it] else null })

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(dateFilter?.ordinal ?:-1)
        dest.writeInt(contractType?.ordinal ?: -1)
    }

    fun isEmpty(): Boolean {
        return contractType == null && dateFilter == null
    }

    fun clear() {
        contractType = null
        dateFilter = null
    }

    companion object CREATOR : Parcelable.Creator<InvoiceFilter> {
        override fun createFromParcel(parcel: Parcel): InvoiceFilter = InvoiceFilter(parcel)
        override fun newArray(size: Int): Array<InvoiceFilter?> = arrayOfNulls(size)
    }

}
