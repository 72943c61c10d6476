package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
@Serializable
class PhoneNumbersScreen private constructor(
    private val parameters: CollectNumberContractListParameters
): UniqueScreen() {

    companion object {
        /**
         * The constructor is private, so this is the only way to build the screen from a raw
         * number.
         */
        fun create(phoneNumber: String): PhoneNumbersScreen {
            return PhoneNumbersScreen(
                parameters = CollectNumberContractListParameters(phoneNumber = phoneNumber)
            )
        }
    }

    @Composable
    override fun Content() {
        // The stored parameters are handed to Koin when it resolves the view model.
        val viewModel = koinViewModel<CollectNumberContractListViewModel>( parameters = { parametersOf(parameters) } )
        CollectNumberContractListContent(viewModel)
    }
}
