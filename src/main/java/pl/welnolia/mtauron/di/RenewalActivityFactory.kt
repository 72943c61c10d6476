/*
 * Koin definition that builds a new RenewalActivity per invoke and resolves nothing from the scope
 * or parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.renewal.RenewalActivity

internal object RenewalActivityFactory : (Scope, ParametersHolder) -> RenewalActivity {
  override fun invoke(source: Scope, parameters: ParametersHolder): RenewalActivity {
    return RenewalActivity()
  }
}
