/*
 * Builds an InvoiceArchivePresenter for Koin from one scope-resolved dependency, ignoring
 * definition parameters and returning it as Any.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.invoiceArchive.InvoiceArchivePresenter

internal object InvoiceArchivePresenterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return InvoiceArchivePresenter(scope.get())
    }
}
