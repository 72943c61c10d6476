package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.ui.invoiceArchive.filter.ArchiveInvoiceFilterPresenter

internal object ArchiveInvoiceFilterPresenterFactory : Function2<Scope, ParametersHolder, ArchiveInvoiceFilterPresenter> {
    /**
     * Takes no dependencies from the scope and returns a new presenter per call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ArchiveInvoiceFilterPresenter()
}
