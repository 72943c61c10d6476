/*
 * Koin definition for ConveyCounterActivity that resolves nothing from the scope.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.conveyCounter.ConveyCounterActivity

internal object ConveyCounterActivityFactory : (Scope, ParametersHolder) -> ConveyCounterActivity {
  override fun invoke(source: Scope, parameters: ParametersHolder): ConveyCounterActivity {
    // Each call creates a new object, and any parameters passed at resolution are discarded.
    return ConveyCounterActivity()
  }
}
