package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeAddress

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Parcelize
class ChangeAddressScreen private constructor(private val parameters: ChangeAddressParameters) : UniqueScreen(),
    ScreenAnalytics {

    @Composable
    override fun Content() {
        // The parameters are handed to Koin so the view model is built for this customer.
        ChangeAddressContent(
            koinViewModel<ChangeAddressViewModel>(
                parameters = { parametersOf(parameters) }
            )
        )
    }

    override fun getViewModel(): AnalyticsViewModel = AnalyticsViewModel(
        R.string.analyticsOpenChangeContactAddressView
    )

    companion object {

        fun create(customerIDNumbers: CustomerIDNumbers) = ChangeAddressScreen(ChangeAddressParameters(customerIDNumbers))
    }
}
