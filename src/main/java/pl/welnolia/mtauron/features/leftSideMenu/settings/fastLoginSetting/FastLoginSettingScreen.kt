/*
 * Declares a stateless navigation screen that gets FastLoginSettingViewModel from Koin and renders
 * FastLoginSettingContent with it. It is also Parcelable, so it can be saved and restored: writing
 * puts one int into the parcel, and reading takes that int back and builds a new instance.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
class FastLoginSettingScreen() : UniqueScreen(), Parcelable {
    @Composable
    override fun Content() {
        val viewModel = koinViewModel<FastLoginSettingViewModel>()
        FastLoginSettingContent(viewModel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FastLoginSettingScreen> {
        override fun createFromParcel(parcel: Parcel): FastLoginSettingScreen {
            // Reads back the int that writeToParcel wrote, so the parcel stays aligned; the screen
            // holds no fields, so a fresh instance is all that is needed.
            parcel.readInt()
            return FastLoginSettingScreen()
        }

        override fun newArray(size: Int): Array<FastLoginSettingScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FastLoginSettingScreen> = Creator()
    }
}
