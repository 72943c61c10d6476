package pl.welnolia.mtauron.features.main.paymentList

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.voyager.UniqueScreen

/**
 * Both annotations let the screen instance be stored with saved navigation state.
 */
@Parcelize
@Serializable
class PaymentListScreen : UniqueScreen() {
    @Composable
    override fun Content() {
        val viewModel = koinViewModel<PaymentListViewModel>()
        PaymentListContent(viewModel)
    }
}
