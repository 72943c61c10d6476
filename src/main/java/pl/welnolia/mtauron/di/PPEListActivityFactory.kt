package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.ppeList.PPEListActivity

internal object PPEListActivityFactory : (Scope, a_2) -> PPEListActivity {
  override fun invoke(source: Scope, parameters: a_2): PPEListActivity {
    // Each call returns a distinct activity; the scope is not consulted.
    return PPEListActivity()
  }
}
