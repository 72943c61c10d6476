/*
 * Shows the counter list screen: Content gets a CounterViewModel from Koin and passes it to
 * CounterContent, while analytics reports the counter list view string. Parceling writes one int
 * and reads it back, then builds a fresh screen, since the screen holds no state.
 */
package pl.welnolia.mtauron.features.dashboard.counter

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

class CounterScreen() : UniqueScreen(), ScreenAnalytics {
    @Composable
    override fun Content() {
        val viewModel = koinViewModel<CounterViewModel>()
        CounterContent(viewModel = viewModel)
    }

    /**
     * A new AnalyticsViewModel is built on every read of this property.
     */
    override val viewModel: AnalyticsViewModel
        get() = AnalyticsViewModel(R.string.analyticsCounterListView)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<CounterScreen> {
        override fun createFromParcel(parcel: Parcel): CounterScreen {
            // Reads the int that writeToParcel wrote so the parcel's position stays in step; its
            // value is ignored.
            parcel.readInt()
            return CounterScreen()
        }

        override fun newArray(size: Int): Array<CounterScreen?> {
            return arrayOfNulls(size)
        }
    }
}
