package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.collectPhone.CollectNumberContractListActivity

internal object CollectNumberContractListActivityFactory : (Scope, a_2) -> CollectNumberContractListActivity {
  override fun invoke(source: Scope, parameters: a_2): CollectNumberContractListActivity {
    // Creates a new activity on each call; its constructor takes no arguments.
    return CollectNumberContractListActivity()
  }
}
