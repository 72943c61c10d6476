/*
 * Builds a PaymentArchivePresenter from two scope-resolved dependencies and the first definition
 * parameter; a request that supplies no parameters cannot produce it.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.paymentArchive.list.PaymentArchivePresenter

internal object PaymentArchivePresenterFactory : (Scope, ParametersHolder) -> PaymentArchivePresenter {
    // The navigation is passed as the first definition parameter.
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentArchivePresenter {
        // Argument order matters: the two scope lookups fill the first two constructor slots, and
        // the caller's parameter fills the third.
        return PaymentArchivePresenter(scope.get(), scope.get(), parameters.get(0))
    }
}
