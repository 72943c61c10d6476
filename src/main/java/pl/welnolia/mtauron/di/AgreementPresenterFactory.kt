/*
 * Builds an AgreementPresenter, pulling both of its dependencies from the Koin scope and ignoring
 * any passed parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.agreement.AgreementPresenter

internal val agreementPresenterFactory = { scope: Scope, _: ParametersHolder ->
    AgreementPresenter(dataSourceProvider = scope.get(), userSession = scope.get())
}
