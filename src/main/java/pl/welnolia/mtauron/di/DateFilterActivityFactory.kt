/*
 * Koin definition for DateFilterActivity that needs no dependencies from the scope.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.archive.usageHistory.filter.DateFilterActivity

internal object DateFilterActivityFactory : (Scope, ParametersHolder) -> DateFilterActivity {
  override fun invoke(source: Scope, parameters: ParametersHolder): DateFilterActivity {
    // Each invoke creates a fresh activity, and the parameters holder is never read.
    return DateFilterActivity()
  }
}
