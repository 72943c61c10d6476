package pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Serializable
@Parcelize
class ChangeToEInvoiceScreen private constructor(
    private val parameters: ChangeToEInvoiceParameters,
) : UniqueScreen(), ScreenAnalytics {
    /**
     * A new AnalyticsScreenModel is created on every read.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Aktywacja_e-faktury")

    @Composable
    override fun Content() {
        // Koin receives the parameters so the view model gets this screen's customer IDs.
        val viewModel = koinViewModel<ChangeToEInvoiceViewModel>(
            parameters = { parametersOf(parameters) },
        )
        ChangeToEInvoiceContent(
            viewModel,
        )
    }

    companion object {
        /**
         * The private constructor makes this the only way to build the screen; it wraps the IDs in
         * ChangeToEInvoiceParameters.
         */
        fun create(customerIDNumbers: CustomerIDNumbers): ChangeToEInvoiceScreen = ChangeToEInvoiceScreen(
            ChangeToEInvoiceParameters(
                customerIDNumbers = customerIDNumbers,
            ),
        )
    }
}
