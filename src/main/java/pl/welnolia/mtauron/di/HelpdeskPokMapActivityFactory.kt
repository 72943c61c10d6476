package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.helpdesk.poks.HelpdeskPokMapActivity

internal object HelpdeskPokMapActivityFactory : (Scope, a_2) -> HelpdeskPokMapActivity {
  override fun invoke(source: Scope, parameters: a_2): HelpdeskPokMapActivity {
    // Every call returns a new map activity; nothing comes from the scope.
    return HelpdeskPokMapActivity()
  }
}
