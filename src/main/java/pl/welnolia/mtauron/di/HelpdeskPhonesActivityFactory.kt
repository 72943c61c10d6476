package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.helpdesk.phones.HelpdeskPhonesActivity

internal object HelpdeskPhonesActivityFactory : (Scope, a_2) -> HelpdeskPhonesActivity {
  override fun invoke(source: Scope, parameters: a_2): HelpdeskPhonesActivity {
    // Returns a new activity on each call; the scope supplies nothing.
    return HelpdeskPhonesActivity()
  }
}
