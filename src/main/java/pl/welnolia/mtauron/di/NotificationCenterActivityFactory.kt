/*
 * Supplies NotificationCenterActivity to Koin; every invoke constructs a separate object, and the
 * scope and parameters go unused because the constructor takes none.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.notificationCenter.NotificationCenterActivity

internal object NotificationCenterActivityFactory : (Scope, ParametersHolder) -> NotificationCenterActivity {
  override fun invoke(source: Scope, parameters: ParametersHolder): NotificationCenterActivity {
    return NotificationCenterActivity()
  }
}
