/*
 * Builds a new UpdateDialog with its no-argument constructor on each call, and uses neither the
 * scope nor the parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.base.dialogs.UpdateDialog

internal object UpdateDialogFactory : (Scope, ParametersHolder) -> UpdateDialog {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UpdateDialog = UpdateDialog()
}
