/*
 * Supplies ChangeContractPhoneNumberActivity to Koin as a definition function; each invoke builds
 * a new instance and leaves both the scope and the parameters unused.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.selfServices.changePhoneNumber.ChangeContractPhoneNumberActivity

internal object ChangeContractPhoneNumberActivityFactory : (Scope, ParametersHolder) -> ChangeContractPhoneNumberActivity {
  override fun invoke(source: Scope, parameters: ParametersHolder): ChangeContractPhoneNumberActivity {
    return ChangeContractPhoneNumberActivity()
  }
}
