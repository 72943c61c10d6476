/*
 * Builds HelpdeskPhonesPresenter for Koin by fetching DataSourceProvider from the given scope with
 * no qualifier, so that provider must be defined where this scope can reach it.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.helpdesk.phones.HelpdeskPhonesPresenter

internal object HelpdeskPhonesPresenterFactory : (Scope, ParametersHolder) -> HelpdeskPhonesPresenter {
  override fun invoke(source: Scope, parameters: ParametersHolder): HelpdeskPhonesPresenter {
    return HelpdeskPhonesPresenter(source.get(DataSourceProvider::class, null, null))
  }
}
