package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.myAccount.MyAccountActivity

internal object MyAccountActivityFactory : (Scope, a_2) -> MyAccountActivity {
  override fun invoke(source: Scope, parameters: a_2): MyAccountActivity {
    // A new activity per call; nothing is taken from the scope.
    return MyAccountActivity()
  }
}
