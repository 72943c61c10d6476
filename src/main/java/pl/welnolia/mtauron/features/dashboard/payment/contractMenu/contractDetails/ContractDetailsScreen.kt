package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.extensions.None
import pl.welnolia.mtauron.composeUi.state.WelnoliaNestedLoading
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

/**
 * The constructor is private, so instances come only from create(), which wraps the customer
 * numbers in parameters.
 */
@Parcelize
class ContractDetailsScreen private constructor(private val parameters: ContractDetailsParameters) :
    UniqueScreen(), ScreenAnalytics {

    @Composable
    override fun Content() {
        // Koin hands these parameters to the view model it builds, so the view model gets this
        // screen's customer numbers.
        val viewModel = koinViewModel<ContractDetailsViewModel>(parameters = { parametersOf(parameters) })
        ContractDetailsContent(viewModel)
    }

    /**
     * A getter, not a stored value, so each read builds a new AnalyticsViewModel with this
     * screen's view name.
     */
    override val viewModel: AnalyticsViewModel
        get() = AnalyticsViewModel(R.string.analyticsContractDetailsView)

    companion object {
        fun create(customerIDNumbers: CustomerIDNumbers) =
            ContractDetailsScreen(
                ContractDetailsParameters(
                    customerIDNumbers = customerIDNumbers,
                )
            )
    }
}

// Top bar of the contract details screen, without window insets
internal val contractDetailsAppBar: @Composable () -> Unit = {
    WelnoliaAppBar(
        stringResource(R.string.contractDetailsText),
        windowInsets = WindowInsets.None,
    )
}

internal val contractDetailsLoading: @Composable () -> Unit = {
    WelnoliaNestedLoading()
}
