package pl.welnolia.mtauron.features.main.invoices.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
class InvoicesFilterScreen private constructor(
    private val parameters: InvoicesFilterParameters
) : UniqueScreen(),
    ScreenAnalytics,
    Parcelable {
    companion object {
        /**
         * With the constructor private, this is how callers build the screen from a filter model.
         */
        fun create(filters: InvoiceFilterModel): InvoicesFilterScreen = InvoicesFilterScreen(
            InvoicesFilterParameters(
                filters
            )
        )

        @JvmField
        val CREATOR: Parcelable.Creator<InvoicesFilterScreen> = object : Parcelable.Creator<InvoicesFilterScreen> {
            override fun createFromParcel(parcel: Parcel) =
                InvoicesFilterScreen(parcelableCreator<InvoicesFilterParameters>().createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<InvoicesFilterScreen?>(size)
        }
    }

    @Composable
    override fun Content() {
        // Koin hands these parameters to the view model, so its definition must take them.
        val viewModel = koinViewModel<InvoicesFilterViewModel>(parameters = {
            parametersOf(
                parameters
            )
        })
        InvoicesFilterContent(viewModel)
    }

    override val viewModel get() = AnalyticsScreenModel("Widok_filtrowania_faktur")

    override fun describeContents() = 0
    /**
     * The parcel holds only the parameters, and createFromParcel reads them back with
     * InvoicesFilterParameters.CREATOR, so both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        parameters.writeToParcel(dest, flags)
    }
}
