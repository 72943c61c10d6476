/*
 * Defines a screen that wraps a ChangeAddressParameters value, hands it to the Koin-built view
 * model when composed, and carries it through a Parcel. Instances come from create, or from
 * CREATOR when the screen is rebuilt from a parcel, and both go through the private constructor.
 * The parcel holds only the parameters, so writeToParcel and createFromParcel must keep the same
 * field order as ChangeAddressParameters.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeAddress

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Serializable
class ChangeAddressScreen private constructor(
    private val parameters: ChangeAddressParameters,
) : UniqueScreen(), ScreenAnalytics {
    @Composable
    override fun Content() {
        // koinViewModel resolves the view model and passes the stored parameters as its injection
        // arguments.
        val viewModel: ChangeAddressViewModel = koinViewModel { parametersOf(parameters) }

        ChangeAddressContent(
            viewModel,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Only the parameters are written, and the screen adds no fields of its own.
        parameters.writeToParcel(dest, flags)
    }

    /**
     * A new model is built on each read, always with the same fixed screen name.
     */
    override val viewModel: AnalyticsScreenModel
        get() =
            AnalyticsScreenModel(
                "Otwarcie_zmiany_adres_korespondencyjny",
            )

    companion object {
        @Suppress("unused", "ktlint:standard:property-naming")
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeAddressScreen> =
            object : Parcelable.Creator<ChangeAddressScreen> {
                override fun createFromParcel(parcel: Parcel): ChangeAddressScreen {
                    // This reads the parameters from the same position writeToParcel wrote them,
                    // so any field added to the parcel must be added on both sides.
                    return ChangeAddressScreen(
                        parameters = parcelableCreator<ChangeAddressParameters>().createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<ChangeAddressScreen?> {
                    return arrayOfNulls(size)
                }
            }

        fun create(customerIDNumbers: CustomerIDNumbers): ChangeAddressScreen {
            return ChangeAddressScreen(
                parameters =
                    ChangeAddressParameters(
                        customerIDNumbers = customerIDNumbers,
                    ),
            )
        }
    }
}
