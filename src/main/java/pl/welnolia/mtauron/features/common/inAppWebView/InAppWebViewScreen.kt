/*
 * Wraps an InAppViewParameters in a navigation screen whose content gets an InAppWebViewViewModel
 * from Koin, with the parameters as its injection argument, and renders InAppWebViewContent with
 * it.
 */
package pl.welnolia.mtauron.features.common.inAppWebView

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
@Parcelize
class InAppWebViewScreen private constructor(
    private val parameters: InAppViewParameters,
) : UniqueScreen() {

    companion object {
        /**
         * The constructor is private, so screens are built only here, with both arguments packed
         * into one parameters object.
         */
        fun create(requireLogin: Boolean, url: String): InAppWebViewScreen {
            val parameters = InAppViewParameters(requireLogin = requireLogin, url = url)
            return InAppWebViewScreen(parameters)
        }
    }

    @Composable
    override fun Content() {
        val viewModel: InAppWebViewViewModel = koinViewModel { parametersOf(parameters) }
        InAppWebViewContent(viewModel)
    }
}
