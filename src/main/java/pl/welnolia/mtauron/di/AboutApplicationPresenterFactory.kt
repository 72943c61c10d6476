/*
 * Builds an AboutApplicationPresenter for Koin, resolving the user session and data source
 * provider from the given scope by parameter type.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.aboutApplication.AboutApplicationPresenter

internal val aboutApplicationPresenterFactory = { scope: Scope, _: ParametersHolder ->
    AboutApplicationPresenter(
        userSession = scope.get(),
        dataSourceProvider = scope.get(),
    )
}
