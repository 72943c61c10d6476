/*
 * Combines the archive invoice flow with the contracts flow into ArchivalInvoicesRequest values,
 * which pair the invoices with the customer numbers taken from the contracts. combine emits only
 * after both sources have emitted at least once, and then again whenever either one emits. Results
 * with no invoices or no customer numbers are dropped. The filtered flow is passed through h_2.j
 * before it is returned.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.h_2
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.domain.model.BaseContract
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.ArchivalInvoicesRequest

class GetArchivalInvoicesUseCaseImpl(
    private val contractRepository: ContractRepository,
    private val invoiceRepository: InvoiceRepository
) : GetArchivalInvoicesUseCase {
    @Suppress("NAME_SHADOWING")
    override suspend operator fun invoke(): Flow<ArchivalInvoicesRequest> {
        val contracts = contractRepository.getContractsSimpleFlow()
        val invoices = invoiceRepository.getArchiveInvoiceFlow()
        return h_2.j(
            combine(
                invoices,
                contracts,
                transform = { invoices, contracts ->
                    ArchivalInvoicesRequest(invoices, contracts.initialFilters)
                },
            ).filter { it.invoices.isNotEmpty() && it.customerNumbers.isNotEmpty() }
        )
    }

    /**
     * Skips contracts whose customerIdNumbers or customerNumber is null. For example, three
     * contracts with one lacking ids give two customer numbers.
     */
    private val ImmutableList<BaseContract>.initialFilters: ImmutableList<String>
        get() = mapNotNull { it.customerIdNumbers?.customerNumber }.toImmutableList()
}
