/*
 * Koin factory for ContractsPresenter that resolves both constructor arguments from the scope,
 * each by the type the constructor expects, and ignores definition parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.paymentsView.contractList.ContractsPresenter

internal object ContractsPresenterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return ContractsPresenter(scope.get(), scope.get())
    }
}
