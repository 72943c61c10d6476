package pl.welnolia.mtauron.features.leftSideMenu.prescribe

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
class PrescribeScreen() : UniqueScreen(), Parcelable, ScreenAnalytics {

    @Composable
    override fun Content() {
        PrescribeContent(koinViewModel<PrescribeViewModel>())
    }

    /**
     * Builds a new model on every access; the event name is fixed.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Otwarcie_widoku_przepisania_licznika")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel carries one int and no state; createFromParcel must read exactly this one
        // value so the two stay in step.
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrescribeScreen> {
            override fun createFromParcel(input: Parcel): PrescribeScreen {
                // Consumes the int written by writeToParcel so the parcel's read position ends
                // where writing ended.
                input.readInt()
                return PrescribeScreen()
            }

            override fun newArray(size: Int) = arrayOfNulls<PrescribeScreen?>(size)
        }
    }
}
