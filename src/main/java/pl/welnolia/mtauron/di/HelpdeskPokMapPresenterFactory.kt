/*
 * Builds HelpdeskPokMapPresenter for Koin from LocationUtils and DataSourceProvider, which are
 * resolved from the scope in that order without qualifiers.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.ui.helpdesk.poks.HelpdeskPokMapPresenter
import pl.welnolia.mtauron.utils.android.LocationUtils

internal object HelpdeskPokMapPresenterFactory : (Scope, ParametersHolder) -> HelpdeskPokMapPresenter {
  override fun invoke(source: Scope, parameters: ParametersHolder): HelpdeskPokMapPresenter {
    // If either definition is missing, resolution fails and no presenter is constructed; the
    // incoming parameters are not passed on.
    return HelpdeskPokMapPresenter(source.get(LocationUtils::class, null, null), source.get(DataSourceProvider::class, null, null))
  }
}
