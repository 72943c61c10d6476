/*
 * Carries one contract's settings, such as name, tariff, invoice type and e-mail, and whether the
 * e-mail or e-invoice choice can change, so they can cross Android component boundaries inside a
 * Parcel. writeToParcel lays fields down in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The nullable enum and Booleans travel as a
 * presence int followed by the value.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.models

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDateTime

data class ContractData(
    val contractName: String? = null,
    val service: String? = null,
    val tariff: String? = null,
    val invoiceType: InvoiceType? = null,
    val invoiceEmail: String? = null,
    val isEmailAddressRemovable: Boolean? = false,
    val methodOfSettlement: String? = null,
    val canChangeEmailAddress: Boolean? = false,
    val endOfProtectionDate: LocalDateTime? = null,
    val endOfProtectionDateDescription: String? = null,
    val isEInvoiceChangeable: Boolean? = false,
    val isEmailAddressTemporary: Boolean? = null
): Parcelable {
  /**
   * Reads strictly in writeToParcel's order, so any field added, removed or moved must change both
   * sides identically, or every later field reads the wrong bytes.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt().let { if (it == 0) null else InvoiceType.valueOf(parcel.readString()!!) },
      parcel.readString(),
      parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
      parcel.readString(),
      parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
      parcel.readSerializable() as LocalDateTime?,
      parcel.readString(),
      parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
      parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(contractName)
    parcel.writeString(service)
    parcel.writeString(tariff)
    // invoiceType is written as its constant name after a 1 flag.
    if (invoiceType == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(invoiceType.name)
    }
    parcel.writeString(invoiceEmail)
    // For example, null writes a single 0, true writes 1 then 1, and false writes 1 then 0.
    if (isEmailAddressRemovable == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isEmailAddressRemovable) 1 else 0)
    }
    parcel.writeString(methodOfSettlement)
    if (canChangeEmailAddress == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (canChangeEmailAddress) 1 else 0)
    }
    // The date goes through Java serialization, and a null date comes back as null.
    parcel.writeSerializable(endOfProtectionDate)
    parcel.writeString(endOfProtectionDateDescription)
    if (isEInvoiceChangeable == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isEInvoiceChangeable) 1 else 0)
    }
    if (isEmailAddressTemporary == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isEmailAddressTemporary) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android finds this CREATOR to rebuild instances from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<ContractData> {
    override fun createFromParcel(parcel: Parcel): ContractData {
      return ContractData(parcel)
    }

    override fun newArray(size: Int): Array<ContractData?> {
      return arrayOfNulls(size)
    }
  }
}
