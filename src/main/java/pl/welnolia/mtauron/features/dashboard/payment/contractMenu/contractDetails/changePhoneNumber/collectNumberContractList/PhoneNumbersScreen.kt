/*
 * Defines the screen that lists contracts for one phone number. create() wraps the number in
 * parameters, and Content() asks Koin for a view model built from those parameters, then draws the
 * list with it.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.collectNumberContractList

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
class PhoneNumbersScreen private constructor(private val parameters: CollectNumberContractListParameters) : UniqueScreen() {

    @Composable
    override fun Content() {
        val viewModel: CollectNumberContractListViewModel = koinViewModel {
            parametersOf(parameters)
        }
        CollectNumberContractListContent(viewModel = viewModel)
    }

    companion object {
        fun create(phoneNumber: String) = PhoneNumbersScreen(
            parameters = CollectNumberContractListParameters(phoneNumber = phoneNumber),
        )
    }
}
