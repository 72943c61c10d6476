package pl.welnolia.mtauron.features.main.contractDetails

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Parcelize
@Serializable
class ContractDetailsScreen private constructor(private val parameters: ContractDetailsParameters) : UniqueScreen(),
    ScreenAnalytics {
    companion object {
        /**
         * Only way to build the screen, as the constructor is private; wraps the ids into
         * parameters.
         */
        fun create(customerIDNumbers: CustomerIDNumbers): ContractDetailsScreen =
            ContractDetailsScreen(ContractDetailsParameters(customerIDNumbers))
    }

    @Composable
    override fun Content() {
        // Parameters reach Koin via parametersOf, so the view model definition must accept
        // ContractDetailsParameters.
        val viewModel: ContractDetailsViewModel = koinViewModel { parametersOf(parameters) }

        ContractDetailsContent(viewModel)
    }

    /**
     * Fixed name reported to analytics for this screen.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Szczegóły_umowy")
}
