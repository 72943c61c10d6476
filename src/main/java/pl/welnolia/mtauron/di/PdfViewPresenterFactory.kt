/*
 * Creates a PdfViewPresenter, resolving its data source provider from the scope and ignoring call
 * parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.pdfView.PdfViewPresenter

internal val pdfViewPresenterFactory = { scope: Scope, _: ParametersHolder ->
    PdfViewPresenter(
        dataSourceProvider = scope.get(),
    )
}
