/*
 * Koin definition function for CollectNumberContractListActivity that returns a new instance from
 * the no-argument constructor on every invoke, ignoring the scope and parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.collectPhone.CollectNumberContractListActivity

internal object CollectNumberContractListActivityFactory : (Scope, ParametersHolder) -> CollectNumberContractListActivity {
  override fun invoke(source: Scope, parameters: ParametersHolder): CollectNumberContractListActivity {
    return CollectNumberContractListActivity()
  }
}
