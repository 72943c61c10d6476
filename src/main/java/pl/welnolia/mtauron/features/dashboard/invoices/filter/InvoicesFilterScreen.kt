/*
 * Defines the invoices filter screen. It can only be built through create, which wraps the given
 * filters in parameters. When Content is composed, those parameters go through Koin to the view
 * model. The screen also supplies an analytics view name.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.filter

import androidx.compose.runtime.Composable

import kotlinx.parcelize.Parcelize

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
class InvoicesFilterScreen private constructor(private val parameters: InvoicesFilterParameters) :
    UniqueScreen(), ScreenAnalytics {
    /**
     * Each read of this property builds a new AnalyticsViewModel from the filter view's analytics
     * string resource.
     */
    override val viewModel: AnalyticsViewModel
        get() = AnalyticsViewModel(
            R.string.analyticsFilterContractInvoicesView
        )

    companion object {
        fun create(filters: InvoiceFilterModel): InvoicesFilterScreen {
            val parameters = InvoicesFilterParameters(filters)
            return InvoicesFilterScreen(parameters)
        }
    }

    @Composable
    override fun Content() {
        // The screen parameters are handed to the view model through Koin
        val viewModel = koinViewModel<InvoicesFilterViewModel>(parameters = { parametersOf(parameters) })
        InvoicesFilterContent(viewModel)
    }
}
