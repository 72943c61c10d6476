/*
 * Koin definition for MyAccountActivity that returns a new instance per invoke and reads neither
 * the scope nor the parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.ui.myAccount.MyAccountActivity

internal object MyAccountActivityFactory : (Scope, ParametersHolder) -> MyAccountActivity {
  override fun invoke(source: Scope, parameters: ParametersHolder): MyAccountActivity {
    return MyAccountActivity()
  }
}
