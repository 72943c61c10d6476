/*
 * A stateless navigation screen that gets its view model from Koin, renders UsefulPhonesContent
 * and reports a fixed analytics screen name. Because it is Parcelable, it writes one int to the
 * parcel and reads it back, and that int carries no data.
 */
package pl.welnolia.mtauron.features.fab.usefulPhones

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
class UsefulPhonesScreen : UniqueScreen(), ScreenAnalytics {

    @Composable
    override fun Content() {
        val model = koinViewModel<UsefulPhonesViewModel>()
        UsefulPhonesContent(model)
    }

    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Przydatne_numery_telefonu")

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsefulPhonesScreen> = object : Parcelable.Creator<UsefulPhonesScreen> {

            override fun createFromParcel(parcel: Parcel): UsefulPhonesScreen {
                // Consumes the int written by writeToParcel so the parcel position stays aligned;
                // the value itself is discarded.
                parcel.readInt()
                return UsefulPhonesScreen()
            }

            override fun newArray(size: Int): Array<UsefulPhonesScreen?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Pairs with createFromParcel, which reads exactly one int back.
        dest.writeInt(1)
    }
}
