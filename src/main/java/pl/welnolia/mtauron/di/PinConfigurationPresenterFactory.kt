package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.pinConfiguration.PinConfigurationPresenter

/**
 * welnoliaPinCrypt's type needs a binding in moduleList, or resolution throws at creation.
 */
internal val pinConfigurationPresenterFactory = { scope: Scope, _: ParametersHolder ->
    PinConfigurationPresenter(
        userSession = scope.get(),
        dataSourceProvider = scope.get(),
        welnoliaPinCrypt = scope.get()
    )
}
