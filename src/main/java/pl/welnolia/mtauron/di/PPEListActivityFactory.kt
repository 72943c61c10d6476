/*
 * Koin definition returning a fresh PPEListActivity per invoke, without reading the scope or
 * parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.ppeList.PPEListActivity

internal object PPEListActivityFactory : (Scope, ParametersHolder) -> PPEListActivity {
  override fun invoke(source: Scope, parameters: ParametersHolder): PPEListActivity {
    return PPEListActivity()
  }
}
