/*
 * Creates a WebViewPresenter, resolving its data source provider from the scope and ignoring call
 * parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.webView.WebViewPresenter

internal val webViewPresenterFactory = { scope: Scope, _: ParametersHolder ->
    WebViewPresenter(
        dataSourceProvider = scope.get(),
    )
}
