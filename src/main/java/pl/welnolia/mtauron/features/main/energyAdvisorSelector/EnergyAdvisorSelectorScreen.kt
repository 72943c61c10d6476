package pl.welnolia.mtauron.features.main.energyAdvisorSelector

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
class EnergyAdvisorSelectorScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        EnergyAdvisorSelectorContent()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<EnergyAdvisorSelectorScreen> {
        override fun createFromParcel(parcel: Parcel): EnergyAdvisorSelectorScreen {
            // Consumes the int written by writeToParcel so the parcel position stays aligned. The
            // value itself is ignored.
            parcel.readInt()
            return EnergyAdvisorSelectorScreen()
        }

        override fun newArray(size: Int): Array<EnergyAdvisorSelectorScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable unmarshalling looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EnergyAdvisorSelectorScreen> = Creator()
    }
}
