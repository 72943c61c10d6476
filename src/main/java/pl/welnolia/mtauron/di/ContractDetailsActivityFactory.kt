/*
 * Creates ContractDetailsActivity for Koin with its no-argument constructor, so each invoke yields
 * a separate object and consumes no scope lookups or parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.contractDetails.details.ContractDetailsActivity

internal object ContractDetailsActivityFactory : (Scope, ParametersHolder) -> ContractDetailsActivity {
  override fun invoke(source: Scope, parameters: ParametersHolder): ContractDetailsActivity {
    return ContractDetailsActivity()
  }
}
