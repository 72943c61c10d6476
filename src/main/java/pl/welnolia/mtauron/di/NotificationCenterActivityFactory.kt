package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.notificationCenter.NotificationCenterActivity

internal object NotificationCenterActivityFactory : (Scope, a_2) -> NotificationCenterActivity {
  override fun invoke(source: Scope, parameters: a_2): NotificationCenterActivity {
    // Every call creates a separate activity with no constructor arguments.
    return NotificationCenterActivity()
  }
}
