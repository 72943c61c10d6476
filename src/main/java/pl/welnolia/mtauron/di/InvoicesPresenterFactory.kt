/*
 * Creates an InvoicesPresenter from one scope-resolved dependency plus the first definition
 * parameter, so callers must pass that parameter when requesting it.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.paymentsView.invoice.InvoicesPresenter

/**
 * Unlike most factories here, the declared result type is the presenter itself rather than Any.
 */
internal object InvoicesPresenterFactory : (Scope, ParametersHolder) -> InvoicesPresenter {
    // The navigation is passed as the first definition parameter.
    override fun invoke(scope: Scope, parameters: ParametersHolder): InvoicesPresenter {
        return InvoicesPresenter(scope.get(), parameters.get(0))
    }
}
