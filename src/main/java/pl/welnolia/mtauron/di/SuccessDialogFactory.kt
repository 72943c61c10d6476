/*
 * Builds a new SuccessDialog with its no-argument constructor whenever Koin calls it, and ignores
 * both the scope and the parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.successDialog.SuccessDialog

internal object SuccessDialogFactory : (Scope, ParametersHolder) -> SuccessDialog {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SuccessDialog = SuccessDialog()
}
