/*
 * Builds a BalancePresenter for Koin, resolving its one constructor dependency from the requesting
 * scope and ignoring any definition parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.balance.BalancePresenter

internal object BalancePresenterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return BalancePresenter(scope.get())
    }
}
