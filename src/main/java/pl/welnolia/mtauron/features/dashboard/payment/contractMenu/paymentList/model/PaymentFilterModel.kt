/*
 * Holds the payment list filter and sort state and makes it Parcelable. Each nullable field except
 * customerNumber is written as an int presence flag (0 for null, 1 for present) and then its
 * payload. The nested DateFromTo and AmountFromTo delegate to their own writeToParcel and CREATOR.
 * The private constructor must read fields in the same order they are written: type, date,
 * customer number, sort order, amount. INITIAL and EMPTY give ready-made starting states.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import pl.welnolia.mtauron.domain.model.AmountFromTo
import pl.welnolia.mtauron.domain.model.DateFromTo
import pl.welnolia.mtauron.domain.model.PaymentType

data class PaymentFilterModel(
    val paymentType: PaymentType?,
    val paymentDate: DateFromTo?,
    val customerNumber: String?,
    val sortDateType: PaymentListSortOrder,
    val amount: AmountFromTo?,
) : Parcelable {
    /**
     * The CREATOR calls read only the nested object's own fields, so the presence flag must
     * already have been read before each of them.
     */
    private constructor(`in`: Parcel) : this(
        if (`in`.readInt() == 0) null else PaymentType.valueOf(`in`.readString()!!),
        if (`in`.readInt() == 0) null else DateFromTo.CREATOR.createFromParcel(`in`),
        `in`.readString(),
        PaymentListSortOrder.valueOf(`in`.readString()!!),
        if (`in`.readInt() == 0) null else AmountFromTo.CREATOR.createFromParcel(
            `in`
        )
    )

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
        // writeString accepts null, so customerNumber needs no presence flag.
        dest.writeString(customerNumber)
        // The sort order is never null and is stored by name. Renaming a constant makes valueOf
        // throw when reading older data.
        dest.writeString(sortDateType.name)
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            amount.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentFilterModel> = object : Parcelable.Creator<PaymentFilterModel> {
            override fun createFromParcel(`in`: Parcel): PaymentFilterModel {
                return PaymentFilterModel(`in`)
            }

            override fun newArray(size: Int): Array<PaymentFilterModel?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * The default filter covers the last year up to now. Its dates are taken once when the
         * companion object is initialized, so the range does not move forward later. The two now()
         * calls can also differ slightly.
         */
        val INITIAL = PaymentFilterModel(
            paymentType = null,
            paymentDate = DateFromTo(
                LocalDateTime.now().minusYears(1),
                LocalDateTime.now()
            ),
            customerNumber = null,
            sortDateType = PaymentListSortOrder.PAYMENT_DATE_DESCENDING,
            amount = null
        )
        /**
         * Unlike INITIAL, this has no date range at all. It keeps the same descending sort.
         */
        val EMPTY = PaymentFilterModel(
            paymentType = null,
            paymentDate = null,
            customerNumber = null,
            sortDateType = PaymentListSortOrder.PAYMENT_DATE_DESCENDING,
            amount = null
        )
    }
}
