package pl.welnolia.mtauron.features.main.contractMenu

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

/**
 * customerIDNumbers must itself be parcelable and serializable, since both annotations cover every
 * constructor property.
 */
@Parcelize
@Serializable
class ContractMenuScreen(
    private val customerIDNumbers: CustomerIDNumbers
) : UniqueScreen() {
    @Composable
    override fun Content() {
        ContractMenuContent(customerIDNumbers)
    }
}
