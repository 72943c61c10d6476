package pl.welnolia.mtauron.features.main.archival

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.i_2
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.domain.model.BaseContract
import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesRequest
import s4.l_2
import v7.b_2

class GetArchivalInvoicesUseCaseImpl(
    private val contractRepository: ContractRepository,
    private val invoiceRepository: InvoiceRepository
) : GetArchivalInvoicesUseCase {

    /**
     * Emits only after both flows have produced a value, then again whenever either changes.
     * Results with no invoices or no customer numbers are dropped, so collectors never see an
     * empty archive.
     */
    override suspend fun invoke(): Flow<ArchivalInvoicesRequest> {
        val contractsFlow = contractRepository.getContractsSimpleFlow()
        return i_2.j(
            combine(
                invoiceRepository.getArchiveInvoiceFlow(),
                contractsFlow
            ) { archivalInvoices, contracts ->
                ArchivalInvoicesRequest(
                    invoices = archivalInvoices,
                    customerNumbers = getInitialFilters(contracts)
                )
            }.filter { request -> request.invoices.isNotEmpty() && request.customerNumbers.isNotEmpty() }
        )
    }

    // Customer numbers of all contracts that have one
    private fun getInitialFilters(contracts: b_2<BaseContract>): b_2<String> {
        // mapNotNull skips contracts whose customerIdNumbers or customerNumber is null.
        val contractList = contracts.mapNotNull { contract -> contract.customerIdNumbers?.customerNumber }
        return l_2.D(contractList)
    }
}
