package pl.welnolia.mtauron.features.intro.login

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
class LoginScreen : UniqueScreen(), ScreenAnalytics {

    @Composable
    override fun Content() {
        LoginContent(koinViewModel<LoginViewModel>())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The screen has no fields, so one int is the whole payload. createFromParcel must read it
        // back to keep the parcel position aligned.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginScreen> = Creator()
    }

    class Creator : Parcelable.Creator<LoginScreen> {
        override fun createFromParcel(parcel: Parcel): LoginScreen {
            parcel.readInt()
            return LoginScreen()
        }

        override fun newArray(size: Int): Array<LoginScreen?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A new model is built on every access, always with the same screen name.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Logowanie")
}
