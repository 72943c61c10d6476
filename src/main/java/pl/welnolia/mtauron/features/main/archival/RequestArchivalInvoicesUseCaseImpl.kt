/*
 * Loads contracts and archive invoices at the same time from the requested source. If a local read
 * comes back empty, it falls back to one remote read. Neither result is returned, so the use case
 * only triggers the repository calls.
 */
package pl.welnolia.mtauron.features.main.archival

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import pl.welnolia.mtauron.data.SourceDeciderModel
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository

class RequestArchivalInvoicesUseCaseImpl(
    private val contractRepository: ContractRepository,
    private val invoiceRepository: InvoiceRepository
) : RequestArchivalInvoicesUseCase {


    override suspend fun invoke(model: SourceDeciderModel) {
        // coroutineScope keeps invoke suspended until both async children finish, and a failure in
        // either one cancels the other and is rethrown.
        coroutineScope {
            awaitAll(
                async {
                    val contracts = contractRepository.getContractsSimple(model)

                    // Nothing cached locally: fall back to the remote source
                    if (contracts.isEmpty() && model == SourceDeciderModel.Local) {
                        contractRepository.getContractsSimple(SourceDeciderModel.Remote)
                    }
                },
                async {
                    val invoices = invoiceRepository.getArchiveInvoice(model)

                    // This uses the same fallback as for contracts: an empty local archive
                    // triggers one remote fetch, and a Remote request is never retried.
                    if (invoices.isEmpty() && model == SourceDeciderModel.Local) {
                        invoiceRepository.getArchiveInvoice(SourceDeciderModel.Remote)
                    }
                }
            )
        }
    }


}
