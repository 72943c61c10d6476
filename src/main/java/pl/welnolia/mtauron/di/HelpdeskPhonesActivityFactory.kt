/*
 * Koin definition for HelpdeskPhonesActivity that creates a new instance per invoke and uses
 * neither the scope nor the parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.helpdesk.phones.HelpdeskPhonesActivity

internal object HelpdeskPhonesActivityFactory : (Scope, ParametersHolder) -> HelpdeskPhonesActivity {
  override fun invoke(source: Scope, parameters: ParametersHolder): HelpdeskPhonesActivity {
    return HelpdeskPhonesActivity()
  }
}
