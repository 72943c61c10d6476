/*
 * Builds a new ConfirmationDialog with its no-argument constructor whenever Koin calls it, and
 * ignores both the scope and the parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.base.dialogs.ConfirmationDialog

internal object ConfirmationDialogFactory : (Scope, ParametersHolder) -> ConfirmationDialog {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ConfirmationDialog = ConfirmationDialog()
}
