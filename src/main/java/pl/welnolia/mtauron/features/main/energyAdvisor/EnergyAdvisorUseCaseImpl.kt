/*
 * Builds the energy advisor screen model by fetching a web view token and the energy assistant
 * link concurrently, then appending the token to a configured login URL.
 */
package pl.welnolia.mtauron.features.main.energyAdvisor

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

class EnergyAdvisorUseCaseImpl(
    val accountRepository: AccountRepository,
    val contractRepository: ContractRepository,
    val buildConfigProvider: BuildConfigProvider
) : EnergyAdvisorUseCase {

    /**
     * coroutineScope ties both async calls to this call, so a failing fetch cancels the other and
     * rethrows from invoke.
     */
    override suspend fun invoke(customerIDNumbers: CustomerIDNumbers): EnergyAdvisorModel = coroutineScope {
        val token = async { accountRepository.getWebViewToken() }
        val energyAdvisorUrl = async { contractRepository.getEnergyAssistant(customerIDNumbers) }

        EnergyAdvisorModel(
            loginUrl = buildConfigProvider.inappWebviewLoginUrl + token.await().token,
            energyAdvisorUrl = energyAdvisorUrl.await().offerCalculatorLink
        )
    }
}
