/*
 * Koin definition for HelpdeskPokMapActivity that calls the no-argument constructor on every
 * invoke, without scope lookups or parameter use.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.helpdesk.poks.HelpdeskPokMapActivity

internal object HelpdeskPokMapActivityFactory : (Scope, ParametersHolder) -> HelpdeskPokMapActivity {
  override fun invoke(source: Scope, parameters: ParametersHolder): HelpdeskPokMapActivity {
    return HelpdeskPokMapActivity()
  }
}
