/*
 * Carries the one flag the order-phone screen is built with. It is serializable, and it is
 * parcelled by hand so that the screen's own parcelling can pass through to it.
 */
package pl.welnolia.mtauron.features.fab.orderPhone

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class OrderPhoneParameters(
    val isAuthorized: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as one int: true becomes 1 and false becomes 0. createFromParcel
        // turns any non-zero int back into true.
        dest.writeInt(if (isAuthorized) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPhoneParameters> = Creator()
    }

    class Creator : Parcelable.Creator<OrderPhoneParameters> {
        override fun createFromParcel(parcel: Parcel) =
            OrderPhoneParameters(
                isAuthorized = parcel.readInt() != 0,
            )

        override fun newArray(size: Int) = arrayOfNulls<OrderPhoneParameters>(size)
    }
}
