/*
 * Holds the state of an in-app web view screen: the URL to open first, the token request behind
 * it, and the app bar's navigation flags. When the parameters don't require login, construction
 * sets the initial URL at once. Otherwise it asks the account repository for a web view token and
 * attaches that token to the URL when the request ends. Navigation changes come back through
 * updateAppBarState, which merges only the values it is given into the current app bar state.
 */
package pl.welnolia.mtauron.features.common.inAppWebView

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Fail
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.features.common.inAppWebView.components.WebViewToken
import pl.welnolia.mtauron.features.common.inAppWebView.models.InAppWebViewAppBarState
import pl.welnolia.mtauron.features.common.inAppWebView.models.InAppWebViewInitialUrl

class InAppWebViewScreenModel(
    private val accountRepository: AccountRepository,
    parameters: InAppViewParameters
) : BaseScreenModel<InAppWebViewScreenModel.InAppWebViewState, Unit>(
    InAppWebViewScreenModel.InAppWebViewState(parameters)
) {

    init {
        val initialUrl = InAppWebViewInitialUrl(
            url = parameters.url,
        )

        // Without login no request is made, so webViewTokenRequest stays Uninitialized and the URL
        // carries no token.
        if (!parameters.requireLogin) {
            intent {
                reduce {
                    state.copy(
                        initialUrls = initialUrl
                    )
                }
            }
        } else {
            intent {
                // The lambda builds the next state from each request value it receives, so
                // initialUrls becomes non-null only once the request has failed or succeeded.
                async(
                    call = { accountRepository.getWebViewToken() },
                ).execute { context, request ->
                    // A failed token request still opens the plain URL; while loading there is no URL yet.
                    val webViewInitialUrl = when (request) {
                        is Fail -> initialUrl

                        is Success -> {
                            initialUrl.copy(
                                token = request().token
                            )
                        }

                        else -> null
                    }

                    context.state.copy(
                        webViewTokenRequest = request,
                        initialUrls = webViewInitialUrl
                    )
                }
            }
        }
    }

    /**
     * A null argument keeps the current value: with url "a", calling updateAppBarState(canGoBack =
     * true) leaves url "a" and canGoForward as they were. Because of this, a value can never be
     * cleared back to null here.
     */
    fun updateAppBarState(
        url: String? = null,
        canGoBack: Boolean? = null,
        canGoForward: Boolean? = null,
    ) {
        intent {
            reduce {
                state.copy(
                    appBarState = InAppWebViewAppBarState(
                        url = url ?: state.appBarState.url,
                        canGoBack = canGoBack ?: state.appBarState.canGoBack,
                        canGoForward = canGoForward ?: state.appBarState.canGoForward,
                    )
                )
            }
        }
    }

    data class InAppWebViewState(
        val webViewTokenRequest: Async<WebViewToken> = Uninitialized,
        val initialUrls: InAppWebViewInitialUrl? = null,
        val appBarState: InAppWebViewAppBarState = InAppWebViewAppBarState(),
        val requireLogin: Boolean,
        val url: String,
    ) {
        /**
         * Starts from the parameters and takes the defaults for everything else, so the token
         * request begins as Uninitialized with no initial URL.
         */
        constructor(parameters: InAppViewParameters) : this(
            requireLogin = parameters.requireLogin,
            url = parameters.url,
        )
    }
}
