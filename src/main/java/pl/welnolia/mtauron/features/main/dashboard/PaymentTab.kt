/*
 * Shows PaymentScreen inside a WelnoliaNavigator as a dashboard tab, and can be both serialized
 * and parcelled. Parcelling writes one int, and reading consumes it and returns a new PaymentTab,
 * so no state survives a parcel round trip.
 */
package pl.welnolia.mtauron.features.main.dashboard

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.CurrentScreen
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.voyager.WelnoliaNavigator
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.main.payment.PaymentScreen

@Serializable
class PaymentTab : UniqueScreen() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentTab> {
            override fun createFromParcel(parcel: Parcel): PaymentTab {
                // Reads the int written by writeToParcel so the parcel position stays aligned,
                // then ignores its value.
                parcel.readInt()
                return PaymentTab()
            }

            override fun newArray(size: Int): Array<PaymentTab?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @Composable
    override fun Content() {
        // Starts a navigator rooted at PaymentScreen and renders whichever screen is current in
        // it.
        WelnoliaNavigator(PaymentScreen()) { CurrentScreen() }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the one int that createFromParcel reads back and discards.
        dest.writeInt(1)
    }
}
