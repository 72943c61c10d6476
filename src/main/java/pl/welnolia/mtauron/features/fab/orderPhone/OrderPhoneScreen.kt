package pl.welnolia.mtauron.features.fab.orderPhone

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

/**
 * The private constructor leaves create and Creator as the only ways to build this screen.
 */
@Serializable
internal class OrderPhoneScreen private constructor(
    private val parameters: OrderPhoneParameters,
) : UniqueScreen(),
    ScreenAnalytics {
    @Composable
    override fun Content() {
        val viewModel: OrderPhoneViewModel = koinViewModel {
            // Passes the parameters to Koin so the view model receives them when it is built.
            parametersOf(parameters)
        }
        OrderPhoneContent(viewModel)
    }

    override val viewModel get() = AnalyticsScreenModel("Otwarcie_widoku_zamówienia_rozmowy")

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the parameters, and Creator reads them back through
        // OrderPhoneParameters.CREATOR, so both sides must change together.
        parameters.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPhoneScreen> = Creator()

        fun create(isAuthorized: Boolean) = OrderPhoneScreen(OrderPhoneParameters(isAuthorized))
    }

    class Creator : Parcelable.Creator<OrderPhoneScreen> {
        override fun createFromParcel(parcel: Parcel) =
            OrderPhoneScreen(OrderPhoneParameters.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<OrderPhoneScreen>(size)
    }
}
