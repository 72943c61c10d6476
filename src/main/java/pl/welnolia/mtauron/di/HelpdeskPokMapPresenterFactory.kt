package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.helpdesk.poks.HelpdeskPokMapPresenter
import pl.welnolia.mtauron.utils.android.LocationUtils

internal object HelpdeskPokMapPresenterFactory : (Scope, a_2) -> HelpdeskPokMapPresenter {
  override fun invoke(source: Scope, parameters: a_2): HelpdeskPokMapPresenter {
    // Location utilities come first and the data source provider second, matching the presenter's
    // constructor order.
    return HelpdeskPokMapPresenter(source.e(LocationUtils::class, null, null), source.e(DataSourceProvider::class, null, null))
  }
}
