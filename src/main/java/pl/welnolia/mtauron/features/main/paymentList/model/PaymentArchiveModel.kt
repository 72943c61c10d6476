/*
 * Holds one archived payment, which can be sent as kotlinx.serialization data with custom
 * serializers for its decimal and date fields, or as a hand-written Android Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order, so any
 * field added, removed or moved in one must be changed in the other. When no id is given, a new
 * random UUID string is used.
 */
package pl.welnolia.mtauron.features.main.paymentList.model

import android.os.Parcel
import android.os.Parcelable
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import pl.welnolia.mtauron.core.converters.BigDecimalSerializer
import pl.welnolia.mtauron.core.converters.LocalDateTimeSerializer
import pl.welnolia.mtauron.core.parcelable.BigDecimalParceler
import pl.welnolia.mtauron.domain.model.PaymentType

@Serializable
data class PaymentArchiveModel @OptIn(ExperimentalUuidApi::class) constructor(
  val id: String = Uuid.random()
    .toString(),
  val customerNumber: String?,
  val documentNumber: String?,
  @Serializable(with = BigDecimalSerializer::class)
  val documentAmount: BigDecimal?,
  val type: PaymentType?,
  @Serializable(LocalDateTimeSerializer::class)
  val paymentDate: LocalDateTime,
  @Serializable(with = BigDecimalSerializer::class)
  val value: BigDecimal,
  val address: String,
  @Serializable(LocalDateTimeSerializer::class)
  val paymentDateDay: LocalDateTime?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeString(id)
    dest.writeString(customerNumber)
    dest.writeString(documentNumber)
    with(BigDecimalParceler) { documentAmount.write(dest, flags) }
    // The nullable enum is written as a 0/1 flag. A name follows only when the flag is 1, so the
    // reader checks the flag before calling valueOf.
    if (type == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(type.name)
    }

    // Both dates use Java serialization, and the reader casts them back to their types. The second
    // date is cast to a nullable type.
    dest.writeSerializable(paymentDate)
    with(BigDecimalParceler) { value.write(dest, flags) }
    dest.writeString(address)
    dest.writeSerializable(paymentDateDay)
  }

  class Creator : Parcelable.Creator<PaymentArchiveModel> {
    override fun createFromParcel(parcel: Parcel): PaymentArchiveModel {
      return PaymentArchiveModel(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        BigDecimalParceler.create(parcel),
        if (0 == parcel.readInt()) null else PaymentType.valueOf(parcel.readString()!!),
        parcel.readSerializable() as LocalDateTime,
        BigDecimalParceler.create(parcel) as BigDecimal,
        parcel.readString()!!,
        parcel.readSerializable() as LocalDateTime?
      )
    }

    override fun newArray(size: Int): Array<PaymentArchiveModel?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentArchiveModel> = Creator()
  }
}
