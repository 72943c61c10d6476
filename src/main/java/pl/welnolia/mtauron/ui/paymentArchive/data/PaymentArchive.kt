/*
 * Immutable record of one archived payment that can be passed inside a Bundle because it
 * implements Parcelable. The secondary constructor reads fields in exactly the order writeToParcel
 * writes them, so the two must change together. When reading back, null strings become empty
 * strings and the payment type is rebuilt from its stored ordinal.
 */
package pl.welnolia.mtauron.ui.paymentArchive.data

import android.os.Parcel
import android.os.Parcelable

data class PaymentArchive(
        // Number referred to a bill for which this payment was realized
        val documentNumber: String,
        val adress: String,
        val paymentDate: String,
        val paymentDateDay: String,
        // Value of bill
        val documentValue: Double,
        // Value of this payment
        val value: Double,
        val type: PaymentType
) : Parcelable {
    /**
     * A negative ordinal falls back to PAYMENT; any other value indexes PaymentType.values()
     * directly.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt().let { if (it >= 0) PaymentType.values()[it] else null } ?: PaymentType.PAYMENT) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentNumber)
        parcel.writeString(adress)
        parcel.writeString(paymentDate)
        parcel.writeString(paymentDateDay)
        parcel.writeDouble(documentValue)
        parcel.writeDouble(value)
        // Only the ordinal is stored, so reordering the PaymentType constants changes which type
        // an already written parcel reads back as.
        parcel.writeInt(type.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks for this companion under the name CREATOR when it recreates the object.
     */
    companion object CREATOR : Parcelable.Creator<PaymentArchive> {
        override fun createFromParcel(parcel: Parcel): PaymentArchive {
            return PaymentArchive(parcel)
        }

        override fun newArray(size: Int): Array<PaymentArchive?> {
            return arrayOfNulls(size)
        }
    }
}
