/*
 * Warms contract and archival invoice data by querying both repositories in parallel with the
 * caller's source choice. The returned lists are discarded and nothing is returned, so the call
 * matters only for what the repositories do while fetching.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import pl.welnolia.mtauron.data.model.SourceDecider
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository

class RequestArchivalInvoicesUseCaseImpl(
    private val contractRepository: ContractRepository,
    private val invoiceRepository: InvoiceRepository,
) : RequestArchivalInvoicesUseCase {
    override suspend fun invoke(sourceDecider: SourceDecider) {
        // Contracts and archival invoices load in parallel; an empty local result is retried from the remote source.
        coroutineScope {
            val localContract =
                async {
                    val contracts = contractRepository.getContractsSimple(sourceDecider)
                    // The remote retry runs only when the caller chose Local; an empty Remote
                    // result is not retried.
                    if (contracts.isEmpty() && sourceDecider == SourceDecider.Local) {
                        contractRepository.getContractsSimple(SourceDecider.Remote)
                    }
                }

            val localInvoices =
                async {
                    val invoices = invoiceRepository.getArchiveInvoice(sourceDecider)
                    if (invoices.isEmpty() && sourceDecider == SourceDecider.Local) {
                        invoiceRepository.getArchiveInvoice(SourceDecider.Remote)
                    }
                }

            // Both tasks are awaited here; if either throws, the scope cancels the other and the
            // exception reaches the caller.
            awaitAll(localInvoices, localContract)
        }
    }
}
