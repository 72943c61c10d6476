/*
 * Creates an ApplicationVersionPresenter whose only dependency, the data source provider, is
 * resolved from the scope; call parameters go unused.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.aboutApplication.applicationVersion.ApplicationVersionPresenter

internal val applicationVersionPresenterFactory = { scope: Scope, _: ParametersHolder ->
    ApplicationVersionPresenter(
        dataSourceProvider = scope.get()
    )
}
