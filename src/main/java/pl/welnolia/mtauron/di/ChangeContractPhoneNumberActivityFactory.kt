package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.ui.selfServices.changePhoneNumber.ChangeContractPhoneNumberActivity

internal object ChangeContractPhoneNumberActivityFactory : (Scope, a_2) -> ChangeContractPhoneNumberActivity {
  override fun invoke(source: Scope, parameters: a_2): ChangeContractPhoneNumberActivity {
    // Builds a new activity per call without drawing anything from the scope.
    return ChangeContractPhoneNumberActivity()
  }
}
