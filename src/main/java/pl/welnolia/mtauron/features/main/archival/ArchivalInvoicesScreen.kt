package pl.welnolia.mtauron.features.main.archival

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
class ArchivalInvoicesScreen : UniqueScreen(), ScreenAnalytics {

    override fun describeContents(): Int = 0

    @Composable
    override fun Content() {
        val model = koinViewModel<ArchivalInvoicesViewModel>()

        ArchivalInvoicesContent(model)
    }

    /**
     * Fixed analytics event name; a new model is built on every read.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Pokazanie_widoku_archiwalnych_faktur")

    companion object {
        // @JvmField exposes CREATOR as a static field, which Android needs to find it when
        // unparcelling.
        @JvmField
        val CREATOR: Parcelable.Creator<ArchivalInvoicesScreen> = object : Parcelable.Creator<ArchivalInvoicesScreen> {
            override fun createFromParcel(parcel: Parcel): ArchivalInvoicesScreen {
                // Consumes the one int written by writeToParcel so the parcel stays aligned; the
                // screen has no state to restore.
                parcel.readInt()
                return ArchivalInvoicesScreen()
            }

            override fun newArray(size: Int): Array<ArchivalInvoicesScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
