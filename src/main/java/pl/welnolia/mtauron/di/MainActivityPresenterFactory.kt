/*
 * Builds a MainActivityPresenter, looking up each constructor argument in the Koin scope by its
 * expected type.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.main.MainActivityPresenter

internal val mainActivityPresenterFactory = { scope: Scope, _: ParametersHolder ->
    MainActivityPresenter(
        userSession = scope.get(),
        dataSourceProvider = scope.get()
    )
}
