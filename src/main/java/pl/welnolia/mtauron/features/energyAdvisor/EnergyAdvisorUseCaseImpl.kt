/*
 * Builds the two URLs the energy advisor screen needs from two repository calls and returns them
 * together as one EnergyAdvisorModel.
 */
package pl.welnolia.mtauron.features.energyAdvisor

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import pl.welnolia.mtauron.core.helpers.BuildConfigProvider
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

class EnergyAdvisorUseCaseImpl(
    val accountRepository: AccountRepository,
    val contractRepository: ContractRepository,
    val buildConfigProvider: BuildConfigProvider,
) : EnergyAdvisorUseCase {
    /**
     * Both awaits must finish before the model is built; if either call throws, coroutineScope
     * cancels the other and the exception reaches the caller.
     */
    override suspend fun invoke(customerIDNumbers: CustomerIDNumbers): EnergyAdvisorModel =
        coroutineScope {
            // The web view token and the energy assistant info are fetched in parallel
            val token = async { accountRepository.getWebViewToken() }
            val energyAdvisorUrl =
                async {
                    contractRepository.getEnergyAssistant(customerIDNumbers)
                }
            EnergyAdvisorModel(
                loginUrl =
                    buildConfigProvider.inappWebviewLoginUrl +
                        token.await().token,
                energyAdvisorUrl = energyAdvisorUrl.await().offerCalculatorLink,
            )
        }
}
