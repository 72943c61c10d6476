/*
 * Carries one contract's name, service, tariff, invoice and e-mail settings and protection-end
 * data as a mutable value object that can be sent both by Java serialization and as an Android
 * Parcel. writeToParcel writes the fields in a fixed sequence, and the Parcel constructor reads
 * them back in that same sequence. CREATOR rebuilds instances through that constructor. Any field
 * added to one side must be added at the same position on the other.
 */
package pl.welnolia.mtauron.data.model.contract

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The Boolean flags default differently: the first three start as false, while
 * isEmailAddressTemporary and isEmailAddressChangeable start as null.
 */
data class ContractDataDto(
        var contractName: String? = null,
        var service: String? = null,
        var tariff: String? = null,
        var invoiceType: String? = null,
        var invoiceEmail: String? = null,
        var isEmailAddressRemovable: Boolean? = false,
        var methodOfSettlement: String? = null,
        var canChangeEmailAddress: Boolean? = false,
        var endOfProtectionDate: String? = null,
        var endOfProtectionDateDescription: String? = null,
        var isEInvoiceChangeable: Boolean? = false,
        var isEmailAddressTemporary: Boolean? = null,
        var isEmailAddressChangeable: Boolean? = null
) : Serializable, Parcelable {
    /**
     * Reads mirror writeToParcel one for one. Boolean fields go through readValue, so a null that
     * writeValue stored comes back as null rather than false, and as? Boolean turns any
     * non-Boolean value into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractName)
        parcel.writeString(service)
        parcel.writeString(tariff)
        parcel.writeString(invoiceType)
        parcel.writeString(invoiceEmail)
        // writeValue is used instead of a primitive boolean write so that null and false stay
        // distinct in the parcel.
        parcel.writeValue(isEmailAddressRemovable)
        parcel.writeString(methodOfSettlement)
        parcel.writeValue(canChangeEmailAddress)
        parcel.writeString(endOfProtectionDate)
        parcel.writeString(endOfProtectionDateDescription)
        parcel.writeValue(isEInvoiceChangeable)
        parcel.writeValue(isEmailAddressTemporary)
        parcel.writeValue(isEmailAddressChangeable)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ContractDataDto> {
        override fun createFromParcel(parcel: Parcel): ContractDataDto {
            return ContractDataDto(parcel)
        }

        /**
         * Returns size empty slots, all null, for the framework to fill when unparcelling arrays.
         */
        override fun newArray(size: Int): Array<ContractDataDto?> {
            return arrayOfNulls(size)
        }
    }

}
