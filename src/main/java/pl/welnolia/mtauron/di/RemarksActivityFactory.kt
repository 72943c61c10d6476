package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.remarks.RemarksActivity

internal object RemarksActivityFactory : (Scope, a_2) -> RemarksActivity {
  override fun invoke(source: Scope, parameters: a_2): RemarksActivity {
    // Returns a new activity each call; no constructor arguments are supplied.
    return RemarksActivity()
  }
}
