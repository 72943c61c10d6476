package pl.welnolia.mtauron.features.intro.fastLoginConfiguration

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
class FastLoginConfigurationScreen :
    UniqueScreen(),
    ScreenAnalytics {
    @Composable
    override fun Content() {
        val viewModel: FastLoginConfigurationViewModel = koinViewModel()

        FastLoginConfigurationScreen(viewModel)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The screen has no state; only a presence marker is written.
        dest.writeInt(1)
    }

    /**
     * A new model is built on every read.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel(
            "Baner_szybkie_logowanie_pierwszy_login",
        )

    companion object {
        // @JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
        @JvmField
        val CREATOR: Parcelable.Creator<FastLoginConfigurationScreen> = object : Parcelable.Creator<FastLoginConfigurationScreen> {
            override fun createFromParcel(source: Parcel): FastLoginConfigurationScreen {
                // Consumes the marker int from writeToParcel so later reads in the same parcel
                // stay aligned. The value is ignored and a fresh screen is built.
                source.readInt()
                return FastLoginConfigurationScreen()
            }

            override fun newArray(size: Int): Array<FastLoginConfigurationScreen?> = arrayOfNulls(size)
        }
    }
}
