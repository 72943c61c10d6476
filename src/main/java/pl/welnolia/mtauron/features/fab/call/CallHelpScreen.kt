/*
 * Wraps the helpline screen as a navigable screen holding one CallHelpParameters value, built from
 * a Visibility by create. When shown, it hands that value to Koin to get its CallHelpViewModel and
 * renders CallHelpContent. When parcelled, it writes and restores only that value.
 */
package pl.welnolia.mtauron.features.fab.call

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.settings.remote.Visibility

@Serializable
class CallHelpScreen private constructor(
    private val parameters: CallHelpParameters,
) : UniqueScreen() {
    @Composable
    override fun Content() {
        // parametersOf passes the stored parameters into the view model definition, so the view
        // model sees the authorization type this screen was created with.
        val viewModel: CallHelpViewModel = koinViewModel(parameters = { parametersOf(parameters) })
        CallHelpContent(viewModel)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The parcel holds nothing but the parameters, which is exactly what createFromParcel
        // below reads back.
        parameters.writeToParcel(dest, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CallHelpScreen> =
            object : Parcelable.Creator<CallHelpScreen> {
                override fun createFromParcel(parcel: Parcel): CallHelpScreen =
                    CallHelpScreen(parcelableCreator<CallHelpParameters>().createFromParcel(parcel))

                override fun newArray(size: Int): Array<CallHelpScreen?> = arrayOfNulls(size)
            }

        fun create(authorizationType: Visibility): CallHelpScreen =
            CallHelpScreen(CallHelpParameters(authorizationType))
    }
}
