/*
 * Builds a LoginPresenter, resolving its user session and data source provider from the scope by
 * their declared types.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.login.LoginPresenter

internal val loginPresenterFactory = { scope: Scope, _: ParametersHolder ->
    LoginPresenter(
        userSession = scope.get(),
        dataSourceProvider = scope.get(),
    )
}
