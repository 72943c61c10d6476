/*
 * Supplies a LocationUtils built with its no-argument constructor, and reads nothing from the Koin
 * scope or the parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.utils.android.LocationUtils

internal object LocationUtilsSingle : (Scope, ParametersHolder) -> LocationUtils {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LocationUtils = LocationUtils()
}
