/*
 * Koin definition that creates a new OrderCallActivity on every invoke, with no dependencies
 * resolved and the parameters ignored.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.orderCall.OrderCallActivity

internal object OrderCallActivityFactory : (Scope, ParametersHolder) -> OrderCallActivity {
  override fun invoke(source: Scope, parameters: ParametersHolder): OrderCallActivity {
    return OrderCallActivity()
  }
}
