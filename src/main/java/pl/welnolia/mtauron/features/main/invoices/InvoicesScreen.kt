package pl.welnolia.mtauron.features.main.invoices

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
class InvoicesScreen : UniqueScreen(), ScreenAnalytics {

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<InvoicesViewModel>()
        InvoicesContent(viewModel)
    }

    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Wszystkie_faktury")

    override fun describeContents(): Int = 0

    /**
     * Writes one marker int and no state. createFromParcel must read exactly this int so the
     * parcel position stays aligned for whatever follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoicesScreen> = object : Parcelable.Creator<InvoicesScreen> {
            override fun createFromParcel(parcel: Parcel): InvoicesScreen {
                // Consumes the marker from writeToParcel. The screen holds no state, so a fresh
                // instance is returned.
                parcel.readInt()
                return InvoicesScreen()
            }

            override fun newArray(size: Int): Array<InvoicesScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
