package pl.welnolia.mtauron.features.main.archival.filter

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesFilterModel

@Parcelize
@Serializable
class ArchivalInvoiceFilterScreen private constructor(
    private val parameters: ArchivalInvoiceFilterParameters,
) : UniqueScreen() {
    companion object {
        /**
         * The constructor is private, so this is the only public way to build the screen, wrapping
         * both arguments in one parameters object.
         */
        fun create(
            archivalInvoicesFilterModel: ArchivalInvoicesFilterModel,
            customerNumbers: ImmutableList<String>,
        ): ArchivalInvoiceFilterScreen =
            ArchivalInvoiceFilterScreen(
                parameters =
                    ArchivalInvoiceFilterParameters(
                        archivalInvoicesFilterModel = archivalInvoicesFilterModel,
                        customerNumbers = customerNumbers,
                    ),
            )
    }

    @Composable
    override fun Content() {
        // Fails fast with a clear message instead of letting koinViewModel run without a store
        // owner.
        val viewModelStoreOwner =
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }

        val vm: ArchivalInvoiceFilterViewModel =
            koinViewModel(
                viewModelStoreOwner = viewModelStoreOwner,
            ) {
                // Hands the whole parameters object to the view model's Koin definition.
                parametersOf(parameters)
            }
        ArchivalInvoiceFilterScreen(vm)
    }
}
