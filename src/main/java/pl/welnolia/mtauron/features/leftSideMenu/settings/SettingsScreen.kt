/*
 * Declares the settings destination as a parcelable, serializable screen. It reports a fixed
 * analytics name, and its content is drawn by SettingsContent.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
@Serializable
class SettingsScreen : UniqueScreen(), ScreenAnalytics {
    /**
     * This is a custom getter, so every read builds a new AnalyticsScreenModel instead of keeping
     * one in a field.
     */
    override val viewModel: AnalyticsScreenModel
        get() =
            AnalyticsScreenModel(
                "Ustawienia",
            )

    @Composable
    override fun Content() {
        SettingsContent()
    }
}
