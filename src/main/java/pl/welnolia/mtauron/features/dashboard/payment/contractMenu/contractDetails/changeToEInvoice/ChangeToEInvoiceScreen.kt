package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeToEInvoice

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

/**
 * The private constructor forces callers through create(); parameters is the only state written to
 * the parcel.
 */
class ChangeToEInvoiceScreen private constructor(private val parameters: ChangeToEInvoiceParameters) :
    UniqueScreen(), ScreenAnalytics {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeToEInvoiceScreen> = Creator()

        fun create(customerIDNumbers: CustomerIDNumbers) =
            ChangeToEInvoiceScreen(ChangeToEInvoiceParameters(customerIDNumbers))
    }

    @Composable
    override fun Content() {
        // Keyed on this screen so the same lambda survives recomposition; Koin hands parameters to
        // the view model.
        val parametersDefinition = remember(this) {
            { parametersOf(parameters) }
        }
        val viewModel = koinViewModel<ChangeToEInvoiceViewModel>(
            parameters = parametersDefinition
        )
        ChangeToEInvoiceContent(viewModel)
    }

    override fun getViewModel() = AnalyticsViewModel(R.string.analyticsEInvoiceAactivationView)

    override fun describeContents() = 0
    /**
     * createFromParcel must read back exactly this layout, so both sides change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        parameters.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ChangeToEInvoiceScreen> {
        override fun createFromParcel(parcel: Parcel) =
            ChangeToEInvoiceScreen(ChangeToEInvoiceParameters.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<ChangeToEInvoiceScreen>(size)
    }
}
