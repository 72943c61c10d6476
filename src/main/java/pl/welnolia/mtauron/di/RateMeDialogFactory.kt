/*
 * Builds a new RateMeDialog with its no-argument constructor on each call, and uses neither the
 * scope nor the parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.rateMe.RateMeDialog

internal object RateMeDialogFactory : (Scope, ParametersHolder) -> RateMeDialog {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RateMeDialog = RateMeDialog()
}
