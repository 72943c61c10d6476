package pl.welnolia.mtauron.features.dashboard.invoices.archival

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

/**
 * Stateless screen. Its parcel carries only one placeholder int, so every restored instance is
 * equivalent.
 */
class ArchivalInvoicesScreen : UniqueScreen(), ScreenAnalytics {
    @Composable
    override fun Content() {
        val viewModel = koinViewModel<ArchivalInvoicesViewModel>()

        ArchivalInvoicesContent(viewModel)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArchivalInvoicesScreen> {
            override fun createFromParcel(parcel: Parcel): ArchivalInvoicesScreen {
                // Reads the int written by writeToParcel so the read position matches what was
                // written.
                parcel.readInt()
                return ArchivalInvoicesScreen()
            }

            override fun newArray(size: Int): Array<ArchivalInvoicesScreen?> = arrayOfNulls<ArchivalInvoicesScreen?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * A new AnalyticsViewModel is built each time this property is read.
     */
    override val viewModel: AnalyticsViewModel
        get() =
            AnalyticsViewModel(
                R.string.analyticsArchiveInvoicesViewShow,
            )
}
