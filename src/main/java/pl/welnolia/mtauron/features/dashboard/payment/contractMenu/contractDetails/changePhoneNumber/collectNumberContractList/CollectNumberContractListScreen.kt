package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.collectNumberContractList

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.koin.koinScreenModel
import kotlinx.parcelize.Parcelize
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
class CollectNumberContractListScreen private constructor(
    private val parameters: CollectNumberContractListParameters
) : UniqueScreen() {

    @Composable
    override fun Content() {
        // The parameters go through Koin so the screen model gets this screen's phone number.
        val screenModel = koinScreenModel<CollectNumberContractListScreenModel> {
            parametersOf(parameters)
        }

        CollectNumberContractListContent(
            screenModel
        )
    }

    companion object {
        /**
         * This is the only way to build the screen, because the constructor is private. It wraps
         * the number in parameters.
         */
        fun create(phoneNumber: String): CollectNumberContractListScreen =
            CollectNumberContractListScreen(CollectNumberContractListParameters(phoneNumber))
    }
}
