package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.helpdesk.phones.HelpdeskPhonesPresenter

internal object HelpdeskPhonesPresenterFactory : (Scope, a_2) -> HelpdeskPhonesPresenter {
  override fun invoke(source: Scope, parameters: a_2): HelpdeskPhonesPresenter {
    // Every call yields a new presenter built on the provider obtained from the scope.
    return HelpdeskPhonesPresenter(source.e(DataSourceProvider::class, null, null))
  }
}
