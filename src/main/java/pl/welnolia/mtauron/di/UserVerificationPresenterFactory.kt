/*
 * Builds a UserVerificationPresenter from three scope lookups; a missing binding for the session,
 * the data source provider or the welnoliaPinCrypt type makes creation throw.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.settings.userVerification.UserVerificationPresenter

internal val userVerificationPresenterFactory = { scope: Scope, _: ParametersHolder ->
    UserVerificationPresenter(
        userSession = scope.get(),
        dataSourceProvider = scope.get(),
        welnoliaPinCrypt = scope.get(),
    )
}
