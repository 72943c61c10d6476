/*
 * Builds InformationPresenter for Koin with the IUserSession taken from the scope, resolved
 * unqualified, so whichever session is registered there is shared into it.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.ui.information.InformationPresenter

internal object InformationPresenterFactory : (Scope, ParametersHolder) -> InformationPresenter {
  override fun invoke(source: Scope, parameters: ParametersHolder): InformationPresenter {
    return InformationPresenter(source.get(IUserSession::class, null, null))
  }
}
