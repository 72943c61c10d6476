/*
 * Holds the payment list filter (type, date range, customer number, sort order, amount range) so
 * it can be serialized or passed through an Android Parcel. INITIAL starts with a one-year date
 * window ending now, and EMPTY clears every filter but keeps the descending payment-date sort.
 * writeToParcel and createFromParcel must handle the fields in the same order, writing a 0/1 int
 * flag before each nullable object field.
 */
package pl.welnolia.mtauron.features.main.paymentList.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

import pl.welnolia.mtauron.core.extensions.minusYears
import pl.welnolia.mtauron.core.extensions.now
import pl.welnolia.mtauron.domain.model.AmountFromTo
import pl.welnolia.mtauron.domain.model.DateFromTo
import pl.welnolia.mtauron.domain.model.PaymentType

@Serializable
data class PaymentFilterModel(
    val paymentType: PaymentType?,
    val paymentDate: DateFromTo?,
    val customerNumber: String?,
    val sortDateType: PaymentListSortOrder,
    val amount: AmountFromTo?,
) : Parcelable {
    companion object {
        /**
         * The date window is computed once, when the companion object is initialized, so "now"
         * stays fixed at the first access and does not move forward with each later use.
         */
        val INITIAL = PaymentFilterModel(
            paymentType = null,
            paymentDate = DateFromTo(
                from = LocalDateTime.now().minusYears(1),
                to = LocalDateTime.now()
            ),
            customerNumber = null,
            sortDateType = PaymentListSortOrder.PAYMENT_DATE_DESCENDING,
            amount = null
        )
        val EMPTY = PaymentFilterModel(
            paymentType = null,
            paymentDate = null,
            customerNumber = null,
            sortDateType = PaymentListSortOrder.PAYMENT_DATE_DESCENDING,
            amount = null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentFilterModel> = object : Parcelable.Creator<PaymentFilterModel> {
            override fun createFromParcel(parcel: Parcel): PaymentFilterModel {
                // A 0 flag gives null and reads nothing more for that field, which keeps the next
                // read aligned with writeToParcel's layout.
                return PaymentFilterModel(
                    paymentType = if (parcel.readInt() == 0) null else PaymentType.valueOf(parcel.readString()!!),
                    paymentDate = if (parcel.readInt() == 0) null else parcelableCreator<DateFromTo>().createFromParcel(parcel),
                    customerNumber = parcel.readString(),
                    sortDateType = PaymentListSortOrder.valueOf(parcel.readString()!!),
                    amount = if (parcel.readInt() == 0) null else AmountFromTo.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PaymentFilterModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (paymentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(paymentType.name)
        }
        if (paymentDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentDate.writeToParcel(dest, flags)
        }
        // No flag is needed here because writeString accepts null and readString gives null back.
        dest.writeString(customerNumber)
        dest.writeString(sortDateType.name)
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            amount.writeToParcel(dest, flags)
        }
    }
}
