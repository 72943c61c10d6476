package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.orderCall.OrderCallActivity

internal object OrderCallActivityFactory : (Scope, a_2) -> OrderCallActivity {
  override fun invoke(source: Scope, parameters: a_2): OrderCallActivity {
    // Each call creates a separate activity; the scope supplies no dependencies.
    return OrderCallActivity()
  }
}
