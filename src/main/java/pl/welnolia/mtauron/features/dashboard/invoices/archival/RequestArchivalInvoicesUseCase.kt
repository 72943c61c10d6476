/*
 * Contract for requesting archival invoices, from the remote source by default.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival

import pl.welnolia.mtauron.data.model.SourceDecider

interface RequestArchivalInvoicesUseCase {
    suspend operator fun invoke(sourceDecider: SourceDecider = SourceDecider.Remote)
}
