/*
 * Koin definition that returns a new FilterPresenter on each invoke and needs nothing from the
 * scope or parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.filter.FilterPresenter

internal object FilterPresenterFactory : (Scope, ParametersHolder) -> FilterPresenter {
  override fun invoke(source: Scope, parameters: ParametersHolder): FilterPresenter {
    return FilterPresenter()
  }
}
