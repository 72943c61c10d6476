package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import pf.a_2
import pl.welnolia.mtauron.ui.invoiceArchive.filter.ArchiveInvoiceFilterPresenter

internal object ArchiveInvoiceFilterPresenterFactory : Function2<Scope, a_2, ArchiveInvoiceFilterPresenter> {
    /**
     * Takes no dependencies from p1 and returns a new presenter per call.
     */
    override fun invoke(p1: Scope, p2: a_2) = ArchiveInvoiceFilterPresenter()
}
