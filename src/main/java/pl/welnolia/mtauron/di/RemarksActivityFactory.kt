/*
 * Koin definition that builds a new RemarksActivity on each invoke and needs nothing from the
 * scope or parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.remarks.RemarksActivity

internal object RemarksActivityFactory : (Scope, ParametersHolder) -> RemarksActivity {
  override fun invoke(source: Scope, parameters: ParametersHolder): RemarksActivity {
    return RemarksActivity()
  }
}
