/*
 * Performs a full password login. It authenticates, stores the returned tokens under the login,
 * and, when the login differs from the stored user, runs the account-change logout and drops any
 * pending push redirection. It then fetches the user's agreements and registers a new Firebase
 * token. It returns the agreements together with the first-login flag. Exceptions from any of
 * these calls reach the caller.
 */
package pl.welnolia.mtauron.features.intro.login

import pl.welnolia.mtauron.core.handlers.LogoutHandler
import pl.welnolia.mtauron.core.handlers.PushRedirectionHandler
import pl.welnolia.mtauron.data.repository.ConnectRepository
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.domain.model.AuthorizationTokens
import pl.welnolia.mtauron.domain.useCases.RegisterNewFirebaseTokenUseCase
import pl.welnolia.mtauron.features.intro.login.models.LoginResponse
import pl.welnolia.mtauron.settings.local.account.AccountDataStore

class LoginUseCaseImpl(
    private val connectRepository: ConnectRepository,
    private val termsOfServiceRepository: TermsOfServiceRepository,
    private val registerNewFirebaseTokenUseCase: RegisterNewFirebaseTokenUseCase,
    private val logoutHandler: LogoutHandler,
    private val accountDataStore: AccountDataStore,
    private val pushRedirectionController: PushRedirectionHandler
) : LoginUseCase {
    override suspend operator fun invoke(login: String, password: String): LoginResponse {
        val tokenModel: AuthorizationTokens = connectRepository.authenticate(login, password)
        val currentlyLoggedInAs = accountDataStore.getCurrentUser()
        // Compared against the user stored before this login saves its tokens; only an exact match
        // counts as the same account.
        val accountChanged = currentlyLoggedInAs != login
        // Read before the new login is saved, which creates the user's entry. A logout of this
        // user keeps the entry; only clearing all accounts makes the next login a first one again.
        val isFirstLogin = accountDataStore.isFirstTimeLogin(login)

        // requireNotNull throws if either token is missing, before anything is saved or any logout
        // runs.
        accountDataStore.setTokensOnFullLogin(
            token = requireNotNull(tokenModel.accessToken),
            refreshToken = requireNotNull(tokenModel.refreshToken),
            login = login
        )

        // Runs only after the new tokens are stored, and only when the account differs from the
        // previous one.
        if (accountChanged) {
            logoutHandler.onAccountChange()
            pushRedirectionController.removeRedirection()
        }

        val termsOfService = termsOfServiceRepository.getAgreementsForUser()

        // Registered last, after the agreements call has succeeded; if that call throws, no token
        // is registered.
        registerNewFirebaseTokenUseCase()

        return LoginResponse(
            agreements = termsOfService,
            isFirstLogin = isFirstLogin,
        )
    }
}
