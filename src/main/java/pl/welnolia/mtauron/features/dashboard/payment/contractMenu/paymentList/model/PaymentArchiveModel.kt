/*
 * Holds one archived payment entry and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order and the private Parcel constructor reads them
 * back in exactly that order, so the two must always be changed together. Strings go in directly,
 * while BigDecimal and LocalDateTime values go through Java serialization. The optional payment
 * type is written as an int flag followed by its name.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model

import android.os.Parcel
import android.os.Parcelable
import ids.IdGenerator
import java.math.BigDecimal
import java.time.LocalDateTime
import pl.welnolia.mtauron.domain.model.PaymentType

data class PaymentArchiveModel(
    val id: String = IdGenerator.next().toString(), // generated when none is given
    val customerNumber: String?,
    val documentNumber: String?,
    val documentAmount: BigDecimal?,
    val type: PaymentType?,
    val paymentDate: LocalDateTime,
    val value: BigDecimal,
    val address: String,
    val paymentDateDay: LocalDateTime?
) : Parcelable {

    /**
     * Reads values in the same order as writeToParcel. It requires id and address to be non-null,
     * or the !! throws.
     */
    private constructor(`in`: Parcel) : this(
        `in`.readString()!!,
        `in`.readString(),
        `in`.readString(),
        `in`.readSerializable() as BigDecimal?,
        if (`in`.readInt() == 0) null else PaymentType.valueOf(`in`.readString()!!),
        `in`.readSerializable() as LocalDateTime,
        `in`.readSerializable() as BigDecimal,
        `in`.readString()!!,
        `in`.readSerializable() as LocalDateTime?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(customerNumber)
        dest.writeString(documentNumber)
        dest.writeSerializable(documentAmount)
        // A flag of 0 means null and 1 means the enum name follows. valueOf on the read side
        // throws if that name is no longer a PaymentType constant.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        // Serializable values come back as Object and are cast here, so the types must match what
        // the constructor expects.
        dest.writeSerializable(paymentDate)
        dest.writeSerializable(value)
        dest.writeString(address)
        dest.writeSerializable(paymentDateDay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentArchiveModel> = object : Parcelable.Creator<PaymentArchiveModel> {
            override fun createFromParcel(`in`: Parcel): PaymentArchiveModel {
                return PaymentArchiveModel(`in`)
            }

            override fun newArray(size: Int): Array<PaymentArchiveModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
