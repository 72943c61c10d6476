package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.forgotPassword.ForgotPasswordPresenter

internal object ForgotPasswordPresenterFactory : (Scope, a_2) -> ForgotPasswordPresenter {
  override fun invoke(source: Scope, parameters: a_2): ForgotPasswordPresenter {
    // The data source provider is obtained from the scope on every call.
    return ForgotPasswordPresenter(source.e(DataSourceProvider::class, null, null))
  }
}
