package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.conveyCounter.ConveyCounterActivity

internal object ConveyCounterActivityFactory : (Scope, a_2) -> ConveyCounterActivity {
  override fun invoke(source: Scope, parameters: a_2): ConveyCounterActivity {
    // Every call yields a fresh activity; nothing is taken from the scope.
    return ConveyCounterActivity()
  }
}
