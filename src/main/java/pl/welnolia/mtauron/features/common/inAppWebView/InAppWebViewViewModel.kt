/*
 * Keeps the state of an in-app web view and, at creation, decides whether a login token must be
 * fetched first. Without login, the token request is marked successful at once. Otherwise the
 * repository call's progress is copied into the state, and a login URL is built once a token
 * arrives.
 */
package pl.welnolia.mtauron.features.common.inAppWebView

import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.state.toUnit
import pl.welnolia.mtauron.data.repository.AccountRepository

internal class InAppWebViewViewModel(
    private val accountRepository: AccountRepository,
    buildConfigProvider: BuildConfigProvider,
    parameters: InAppViewParameters,
) : BaseViewModel<InAppWebViewViewModel.InAppWebViewState, Unit>(
      InAppWebViewState(
            initialUrl = parameters.url,
            requireLogin = parameters.requireLogin,
            loginUrl = null,
      )
) {
    init {
        if (!parameters.requireLogin) {
            // The request is set to Success with no fetch, so both paths end in the same state
            // field.
            intent { reduce { state.copy(webViewTokenRequest = Success(Unit)) } }
        } else {
            intent {
                // Each Async stage is copied into the state, and toUnit drops the token payload.
                // Until a value is present, asyncToken() gives null, so loginUrl stays null.
                async { accountRepository.getWebViewToken() }
                    .execute { asyncToken ->
                        state.copy(
                              webViewTokenRequest = asyncToken.toUnit(),
                              // The login URL is the configured base with the token appended
                              loginUrl = asyncToken()?.let { webViewToken ->
                                  buildConfigProvider.inappWebviewLoginUrl + webViewToken.token
                              },
                        )
                    }
            }
        }
    }

    /**
     * loginUrl starts null and is set only on the login path. webViewTokenRequest stays
     * Uninitialized until init updates it.
     */
    data class InAppWebViewState(
        val webViewTokenRequest: Async<Unit> = Uninitialized,
        val initialUrl: String,
        val requireLogin: Boolean,
        val loginUrl: String?,
    )
}
