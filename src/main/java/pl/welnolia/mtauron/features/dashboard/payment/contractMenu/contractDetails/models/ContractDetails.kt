/*
 * Bundles one contract's identifiers, addresses, contract settings and customer data into a
 * Parcelable. writeToParcel writes three strings, then each nested object behind a 0 or 1 presence
 * int. The Parcel constructor, reached through CREATOR, reads the same sequence back, handing each
 * present nested object to that type's own CREATOR at the current parcel position.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.models

import android.os.Parcel
import android.os.Parcelable

import pl.welnolia.mtauron.domain.model.Address
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

data class ContractDetails(
    val id: String?,
    val customName: String? = null,
    val type: String? = null,
    val addressData: Address? = null,
    val correspondenceAddressData: Address? = null,
    val contractData: ContractData? = null,
    val customerIdNumbers: CustomerIDNumbers? = null,
    val customerData: CustomerData? = null,
) : Parcelable {
  /**
   * Read order must match writeToParcel exactly, because the nested objects share one stream with
   * no length markers between them.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt().let {
        // This relies on Address's creator consuming exactly the bytes its writeToParcel produced,
        // or correspondenceAddressData and everything after it is misread.
        if (it == 0) null else Address.CREATOR.createFromParcel(parcel)
      },
      parcel.readInt().let {
        if (it == 0) null else Address.CREATOR.createFromParcel(parcel)
      },
      parcel.readInt().let {
        if (it == 0) null else ContractData.CREATOR.createFromParcel(parcel)
      },
      parcel.readInt().let {
        if (it == 0) null else CustomerIDNumbers.CREATOR.createFromParcel(parcel)
      },
      parcel.readInt().let {
        if (it == 0) null else CustomerData.CREATOR.createFromParcel(parcel)
      },

      )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(customName)
    parcel.writeString(type)
    // Nested objects are written inline with no class name, so the reader must already know which
    // type follows each 1 flag.
    if (addressData == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The caller's flags are passed through unchanged to the nested writer.
      addressData.writeToParcel(parcel, flags)
    }
    if (correspondenceAddressData == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      correspondenceAddressData.writeToParcel(parcel, flags)
    }
    if (contractData == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      contractData.writeToParcel(parcel, flags)
    }

    if (customerIdNumbers == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      customerIdNumbers.writeToParcel(parcel, flags)
    }

    // customerData is the last field written, so a new field is easiest to add after it on both
    // the write and read sides.
    if (customerData == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      customerData.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ContractDetails> {
    override fun createFromParcel(parcel: Parcel): ContractDetails {
      return ContractDetails(parcel)
    }

    override fun newArray(size: Int): Array<ContractDetails?> {
      return arrayOfNulls(size)
    }
  }
}
