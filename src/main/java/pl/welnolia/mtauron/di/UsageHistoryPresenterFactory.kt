/*
 * Koin factory for UsageHistoryPresenter that resolves both constructor dependencies from the
 * scope and returns the presenter as Any.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.archive.usageHistory.usageHistory.UsageHistoryPresenter

internal object UsageHistoryPresenterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return UsageHistoryPresenter(scope.get(), scope.get())
    }
}
