package pl.welnolia.mtauron.features.main.archival

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.distinctUntilChanged
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.domain.model.BaseContract
import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesRequest
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class GetArchivalInvoicesUseCaseImpl(
    private val contractRepository: ContractRepository,
    private val invoiceRepository: InvoiceRepository
) : GetArchivalInvoicesUseCase {

    /**
     * Emits only after both flows have produced a value, then again whenever either changes.
     * Results with no invoices or no customer numbers are dropped, so collectors never see an
     * empty archive, nor the same request twice in a row.
     */
    override suspend fun invoke(): Flow<ArchivalInvoicesRequest> {
        val contractsFlow = contractRepository.getContractsSimpleFlow()
        return (
            combine(
                invoiceRepository.getArchiveInvoiceFlow(),
                contractsFlow
            ) { archivalInvoices, contracts ->
                ArchivalInvoicesRequest(
                    invoices = archivalInvoices,
                    customerNumbers = getInitialFilters(contracts)
                )
            }.filter { request -> request.invoices.isNotEmpty() && request.customerNumbers.isNotEmpty() }
        ).distinctUntilChanged()
    }

    // Customer numbers of all contracts that have one
    private fun getInitialFilters(contracts: ImmutableList<BaseContract>): ImmutableList<String> {
        // mapNotNull skips contracts whose customerIdNumbers or customerNumber is null.
        val contractList = contracts.mapNotNull { contract -> contract.customerIdNumbers?.customerNumber }
        return contractList.toImmutableList()
    }
}
