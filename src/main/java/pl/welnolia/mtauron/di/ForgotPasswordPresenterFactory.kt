/*
 * Builds ForgotPasswordPresenter for Koin from the scope's DataSourceProvider, which is looked up
 * with no qualifier; the caller's parameters are not forwarded to that lookup.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.forgotPassword.ForgotPasswordPresenter

internal object ForgotPasswordPresenterFactory : (Scope, ParametersHolder) -> ForgotPasswordPresenter {
  override fun invoke(source: Scope, parameters: ParametersHolder): ForgotPasswordPresenter {
    return ForgotPasswordPresenter(source.get(DataSourceProvider::class, null, null))
  }
}
