/*
 * Builds a new FlatSuccessDialog with its no-argument constructor whenever Koin calls it, and
 * ignores both the scope and the parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.base.dialogs.FlatSuccessDialog

internal object FlatSuccessDialogFactory : (Scope, ParametersHolder) -> FlatSuccessDialog {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FlatSuccessDialog = FlatSuccessDialog()
}
