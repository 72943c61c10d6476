package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.renewal.RenewalActivity

internal object RenewalActivityFactory : (Scope, a_2) -> RenewalActivity {
  override fun invoke(source: Scope, parameters: a_2): RenewalActivity {
    // Creates a new activity per call with no injected constructor dependencies.
    return RenewalActivity()
  }
}
