package pl.welnolia.mtauron.features.leftSideMenu.renewal

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
class RenewalScreen: UniqueScreen(), ScreenAnalytics {
    @Composable
    override fun Content() {
        val viewModel = koinViewModel<RenewalViewModel>()
        RenewalContent(viewModel)
    }

    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Pokazanie_widoku_odnowienie_umowy")

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The screen holds no state, so only one placeholder int is written; createFromParcel must
     * read exactly that one value to keep the parcel position in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenewalScreen?> = object : Parcelable.Creator<RenewalScreen?> {
            override fun createFromParcel(parcel: Parcel): RenewalScreen? {
                parcel.readInt()
                // A fresh instance is returned because nothing else was stored.
                return RenewalScreen()
            }
            override fun newArray(size: Int): Array<RenewalScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
