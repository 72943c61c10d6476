package pl.welnolia.mtauron.features.dashboard.invoices.archival.filter

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.ArchivalInvoicesFilterModel

/**
 * Parcelable so this screen can be saved and restored together with its filter parameters.
 */
@Parcelize
class ArchivalInvoiceFilterScreen private constructor(private val parameters: ArchivalInvoiceFilterParameters) : UniqueScreen() {

    @Composable
    override fun Content() {
        // The parameters reach the view model through Koin and are used only when it is first
        // created; later recompositions reuse that instance.
        val viewModel: ArchivalInvoiceFilterViewModel = koinViewModel { parametersOf(parameters) }
        ArchivalInvoiceFilterScreen(viewModel)
    }

    companion object {

        fun create(archivalInvoicesFilterModel: ArchivalInvoicesFilterModel, customerNumbers: ImmutableList<String>): ArchivalInvoiceFilterScreen {
            val parameters = ArchivalInvoiceFilterParameters(
                archivalInvoicesFilterModel = archivalInvoicesFilterModel,
                customerNumbers = customerNumbers,
            )

            return ArchivalInvoiceFilterScreen(parameters)
        }
    }
}
