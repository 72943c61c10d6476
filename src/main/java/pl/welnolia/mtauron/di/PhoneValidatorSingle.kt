/*
 * Supplies a PhoneValidator built on the Android context held by the Koin scope. That context must
 * be registered with Koin at startup, or the lookup fails.
 */
package pl.welnolia.mtauron.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.utils.android.PhoneValidator

internal object PhoneValidatorSingle : (Scope, ParametersHolder) -> PhoneValidator {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PhoneValidator = PhoneValidator(scope.androidContext())
}
