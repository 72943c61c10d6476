package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.contractDetails.details.ContractDetailsActivity

internal object ContractDetailsActivityFactory : (Scope, a_2) -> ContractDetailsActivity {
  override fun invoke(source: Scope, parameters: a_2): ContractDetailsActivity {
    // Builds a fresh activity each time; its constructor takes no arguments.
    return ContractDetailsActivity()
  }
}
