/*
 * Screen that shows the invoices content through a Koin-provided InvoicesViewModel and reports an
 * analytics view name. It implements Parcelable by hand. It writes a single int, which
 * createFromParcel reads and discards before building a fresh instance, because the screen holds
 * no state.
 */
package pl.welnolia.mtauron.features.dashboard.invoices

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable

import org.koin.androidx.compose.koinViewModel

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

class InvoicesScreen : UniqueScreen(), ScreenAnalytics {
  @Composable
  override fun Content() {
    val viewModel = koinViewModel<InvoicesViewModel>()
    InvoicesContent(viewModel)
  }

  /**
   * A new AnalyticsViewModel is built on every access.
   */
  override val viewModel: AnalyticsViewModel
    get() = AnalyticsViewModel(R.string.analyticsMyInvoicesView)

  override fun describeContents(): Int {
    return 0
  }

  /**
   * createFromParcel must read exactly this one int to stay in step with the parcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InvoicesScreen> = object : Parcelable.Creator<InvoicesScreen> {
        override fun createFromParcel(source: Parcel): InvoicesScreen {
          source.readInt()
          return InvoicesScreen()
        }

        override fun newArray(size: Int): Array<InvoicesScreen?> {
          return arrayOfNulls(size)
        }
      }
  }
}
