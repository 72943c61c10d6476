/*
 * Creates a RegistrationPresenter whose data source provider is resolved from the Koin scope;
 * parameters are unused.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.registration.RegistrationPresenter

internal val registrationPresenterFactory = { scope: Scope, _: ParametersHolder ->
    RegistrationPresenter(
        dataSourceProvider = scope.get(),
    )
}
