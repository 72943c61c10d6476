/*
 * Fetches the user's agreements and logs the login request concurrently, returning the agreements
 * only after both calls complete.
 */
package pl.welnolia.mtauron.domain.useCases

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.domain.model.RegisterLoginModel

internal class FastLoginUseCaseImpl(
    private val termsOfServiceRepository: TermsOfServiceRepository,
    private val accountRepository: AccountRepository,
) : FastLoginUseCase {
    override suspend fun invoke(registerLoginModel: RegisterLoginModel) =
        coroutineScope {
            val terms = async { termsOfServiceRepository.getAgreementsForUser() }
            val logLogin = async { accountRepository.logLoginRequest(registerLoginModel) }
            // join waits without returning a value; a failure in either child still cancels the
            // scope and is rethrown.
            logLogin.join()

            terms.await()
        }
}
