package pl.welnolia.mtauron.features.energyAdvisorSelector

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import pl.welnolia.mtauron.core.voyager.UniqueScreen

class EnergyAdvisorSelectorScreen : UniqueScreen(), Parcelable {

    @Composable
    override fun Content() {
        EnergyAdvisorSelectorContent()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The screen holds no state; this int must stay paired with the readInt in
        // createFromParcel to keep the parcel aligned.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnergyAdvisorSelectorScreen> =
            object : Parcelable.Creator<EnergyAdvisorSelectorScreen> {
                override fun createFromParcel(parcel: Parcel): EnergyAdvisorSelectorScreen {
                    // Read only to consume it; every restore builds a fresh screen.
                    parcel.readInt()
                    return EnergyAdvisorSelectorScreen()
                }

                override fun newArray(size: Int): Array<EnergyAdvisorSelectorScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
