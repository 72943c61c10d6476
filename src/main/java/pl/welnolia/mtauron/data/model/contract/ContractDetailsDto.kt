/*
 * Bundles a contract's id, custom name and type with its two addresses, its contract data,
 * customer ID numbers and customer data into one Parcelable. writeToParcel writes three strings
 * and then five nested Parcelables. The Parcel constructor reads them back in the same order,
 * using each nested class's loader. Every nested type must therefore be Parcelable itself.
 */
package pl.welnolia.mtauron.data.model.contract

import android.os.Parcel
import android.os.Parcelable

/**
 * id has no default, so every caller must pass it, even as null. Unlike ContractDataDto, this
 * class is not Serializable.
 */
data class ContractDetailsDto(
        var id: String?,
        var customName: String? = null,
        var type: String? = null,
        var addressData: AddressData? = null,
        var correspondenceAddressData: AddressData? = null,
        var contractData: ContractDataDto? = null,
        var customerIdNumbers: CustomerIDNumbers? = null,
        var customerData: CustomerDataDto? = null
) : Parcelable {

    /**
     * readParcelable returns null for any nested object that was written as null, so every nested
     * field can round-trip empty.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(AddressData::class.java.classLoader),
            parcel.readParcelable(AddressData::class.java.classLoader),
            parcel.readParcelable(ContractDataDto::class.java.classLoader),
            parcel.readParcelable(CustomerIDNumbers::class.java.classLoader),
            parcel.readParcelable(CustomerDataDto::class.java.classLoader)
    )

    /**
     * flags is passed on to each nested writeParcelable so that the nested objects see the same
     * write context as this one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(customName)
        parcel.writeString(type)
        parcel.writeParcelable(addressData, flags)
        parcel.writeParcelable(correspondenceAddressData, flags)
        parcel.writeParcelable(contractData, flags)
        parcel.writeParcelable(customerIdNumbers, flags)
        parcel.writeParcelable(customerData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContractDetailsDto> {
        override fun createFromParcel(parcel: Parcel): ContractDetailsDto {
            return ContractDetailsDto(parcel)
        }

        override fun newArray(size: Int): Array<ContractDetailsDto?> {
            return arrayOfNulls(size)
        }
    }

}
