/*
 * Shows the payment screen: it renders PaymentContent with a PaymentViewModel obtained from Koin
 * and reports a fixed analytics screen name. It is serializable and writes its own Parcelable
 * code, where the parcel carries a single int marker and every restored instance is a new
 * PaymentScreen with no fields.
 */
package pl.welnolia.mtauron.features.main.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
internal class PaymentScreen : UniqueScreen(), ScreenAnalytics {

    /**
     * The getter builds a new AnalyticsScreenModel on every read, each with the same screen name.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Najbliższe_płatności")

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<PaymentViewModel>()
        PaymentContent(viewModel = viewModel)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // createFromParcel reads this int back and discards it, so writes and reads take the same
        // number of bytes.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<PaymentScreen> {
                override fun createFromParcel(parcel: Parcel): PaymentScreen {
                    parcel.readInt()
                    return PaymentScreen()
                }

                override fun newArray(size: Int) = arrayOfNulls<PaymentScreen?>(size)
            }
    }
}
