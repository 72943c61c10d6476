/*
 * Declares the registration info screen, which resolves its view model through Koin and hands it
 * to RegistrationInfoContent. The class holds no fields, so parceling only writes and reads one
 * int marker, and every restore builds a fresh instance.
 */
package pl.welnolia.mtauron.features.intro.registrationInfo

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
public class RegistrationInfoScreen : UniqueScreen(), Parcelable {

    @Composable
    override fun Content() {
        val viewModel: RegistrationInfoViewModel = koinViewModel()
        RegistrationInfoContent(
            viewModel = viewModel,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one int that createFromParcel reads and discards; no screen state travels through
        // the parcel.
        dest.writeInt(1)
    }

    public companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which the Android Parcelable machinery
         * looks up by that name.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<RegistrationInfoScreen> = Creator()
    }

    public class Creator : Parcelable.Creator<RegistrationInfoScreen> {
        override fun createFromParcel(parcel: Parcel): RegistrationInfoScreen {
            // Consumes the int written by writeToParcel so the parcel position stays aligned with
            // what was written.
            parcel.readInt()
            return RegistrationInfoScreen()
        }

        override fun newArray(size: Int): Array<RegistrationInfoScreen?> {
            return arrayOfNulls(size)
        }
    }
}
