/*
 * Carries a payment filter and customer numbers through kotlinx.serialization or an Android
 * Parcel; the parcel path writes the filter then the numbers, and Creator reads them back in that
 * order.
 */
package pl.welnolia.mtauron.features.main.paymentList.filter

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentFilterModel

@Serializable
data class PaymentListParameters(
    val filters: PaymentFilterModel,
    @Contextual val customerNumbers: ImmutableList<String>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentListParameters> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentListParameters> {

        override fun createFromParcel(parcel: Parcel) =
            PaymentListParameters(
                PaymentFilterModel.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()!!.toImmutableList()
            )

        override fun newArray(size: Int) = arrayOfNulls<PaymentListParameters>(size)

    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order here must match createFromParcel, which reads the filter before the string list.
        filters.writeToParcel(parcel, flags)
        parcel.writeStringList(customerNumbers)
    }

}
