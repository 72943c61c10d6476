/*
 * Builds an InvoiceDownloadPresenter from two scope lookups; creation fails if either dependency
 * lacks a Koin definition.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.paymentsView.invoice.download.InvoiceDownloadPresenter

internal val invoiceDownloadPresenterFactory = { scope: Scope, _: ParametersHolder ->
    InvoiceDownloadPresenter(
        dataSourceProvider = scope.get(),
        fileRepositoryProvider = scope.get()
    )
}
