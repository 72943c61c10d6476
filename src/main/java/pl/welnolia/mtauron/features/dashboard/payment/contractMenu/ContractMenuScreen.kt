/*
 * Holds the customer's ID numbers and renders ContractMenuContent with them. Because of
 * @Parcelize, the numbers are written to the parcel together with the screen.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu

import androidx.compose.runtime.Composable

import kotlinx.parcelize.Parcelize

import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Parcelize
class ContractMenuScreen(
    private val customerIDNumbers: CustomerIDNumbers,
) : UniqueScreen() {

    @Composable
    override fun Content() {
        ContractMenuContent(customerIDNumbers)
    }
}
