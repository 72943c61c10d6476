/*
 * A navigation screen that shows balance details for one customer. It is built only through
 * create. Content resolves a BalanceViewModel from Koin, handing it the stored BalanceParameters,
 * and renders BalanceDetailsContent with it.
 */
package pl.welnolia.mtauron.features.main.balanceDetails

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
class BalanceDetailsScreen private constructor(private val parameters: BalanceParameters) : UniqueScreen(), ScreenAnalytics {

    @Composable
    override fun Content() {
        // parametersOf forwards the stored BalanceParameters to the view model's Koin definition
        // as its injected argument.
        val viewModel = koinViewModel<BalanceViewModel>(parameters = { parametersOf(parameters) })
        BalanceDetailsContent(viewModel)
    }

    /**
     * The getter builds a new AnalyticsScreenModel with the same fixed screen label on every
     * access.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Szczegóły_salda")

    companion object {
        fun create(customerIDNumbers: CustomerIDNumbers): BalanceDetailsScreen {
            return BalanceDetailsScreen(BalanceParameters(customerIDNumbers))
        }
    }
}
