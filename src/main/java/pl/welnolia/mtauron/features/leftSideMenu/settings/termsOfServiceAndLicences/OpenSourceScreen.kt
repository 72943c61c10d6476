package pl.welnolia.mtauron.features.leftSideMenu.settings.termsOfServiceAndLicences

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
class OpenSourceScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        OpenSourceContent()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This int carries no data, but createFromParcel reads one int back, so the writer and
        // reader must change together.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<OpenSourceScreen> {
        override fun createFromParcel(parcel: Parcel): OpenSourceScreen {
            parcel.readInt()
            return OpenSourceScreen()
        }

        override fun newArray(size: Int): Array<OpenSourceScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenSourceScreen> = Creator()
    }
}
