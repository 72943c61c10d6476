package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.filter.FilterPresenter

internal object FilterPresenterFactory : (Scope, a_2) -> FilterPresenter {
  override fun invoke(source: Scope, parameters: a_2): FilterPresenter {
    // Each call yields a new presenter; nothing is drawn from the scope.
    return FilterPresenter()
  }
}
