/*
 * Carries a payment URL and a commission flag, serializable through kotlinx and passable between
 * Android components as a Parcel.
 */
package pl.welnolia.mtauron.domain.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class PreTransactionResponseModel(
    val paymentUrl: String,
    val hasCustomerCommission: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Field order here must match the reads in createFromParcel; the Boolean travels as an int, 1
     * for true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentUrl)
        dest.writeInt((if (hasCustomerCommission) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreTransactionResponseModel> =
            object : Parcelable.Creator<PreTransactionResponseModel> {
                override fun createFromParcel(parcel: Parcel): PreTransactionResponseModel {
                    // Reads in write order; any nonzero int counts as true, and a null string
                    // throws.
                    return PreTransactionResponseModel(paymentUrl = parcel.readString()!!, hasCustomerCommission = parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<PreTransactionResponseModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
