/*
 * Builds a PinFastLoginPresenter from three scope lookups, including welnoliaPinCrypt, so each of
 * those types must be bound in Koin.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.fastLogin.PinFastLoginPresenter

internal val pinFastLoginPresenterFactory = { scope: Scope, _: ParametersHolder ->
    PinFastLoginPresenter(
        dataSourceProvider = scope.get(),
        userSession = scope.get(),
        welnoliaPinCrypt = scope.get()
    )
}
