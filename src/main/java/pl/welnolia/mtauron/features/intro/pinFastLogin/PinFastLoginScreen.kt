/*
 * Navigation screen for PIN login that renders PinFastLoginContent with a view model from Koin,
 * reports a fixed analytics name, and writes itself to a parcel as a single int.
 */
package pl.welnolia.mtauron.features.intro.pinFastLogin

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable

import kotlinx.serialization.Serializable

import org.koin.androidx.compose.koinViewModel

import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
class PinFastLoginScreen : UniqueScreen(), ScreenAnalytics {
    @Composable
    override fun Content() {
        val viewModel: PinFastLoginViewModel = koinViewModel()
        PinFastLoginContent(viewModel)
    }

    /**
     * A new model is built on each read, always with this one screen name.
     */
    override val viewModel get() = AnalyticsScreenModel("Widok_logowania_PINem")

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<PinFastLoginScreen> {
        override fun createFromParcel(parcel: Parcel): PinFastLoginScreen {
            // There are no fields to restore, so a fresh instance is returned and the int is read
            // only to consume it.
            return PinFastLoginScreen().apply { parcel.readInt() }
        }

        override fun newArray(size: Int): Array<PinFastLoginScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field, which is where Android looks up a Parcelable creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PinFastLoginScreen> = Creator()
    }
}
