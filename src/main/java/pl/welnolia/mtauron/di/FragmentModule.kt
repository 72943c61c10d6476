/*
 * Registers a Koin factory definition for each of eleven screen fragments on whatever module it is
 * invoked with, so every lookup builds a new fragment instance instead of reusing one. Each
 * fragment is created through its no-argument constructor and takes nothing from the scope or from
 * definition parameters. The object is itself a function of Module, so it has to be applied inside
 * module setup before any of these fragments can be resolved.
 */
package pl.welnolia.mtauron.di

import org.koin.core.module.Module
import pl.welnolia.mtauron.ui.archive.archiveList.ArchiveListFragment
import pl.welnolia.mtauron.ui.archive.readingHistory.ReadingHistoryFragment
import pl.welnolia.mtauron.ui.archive.usageHistory.usageHistory.UsageHistoryFragment
import pl.welnolia.mtauron.ui.contractDetails.details.ContractDetailsFragment
import pl.welnolia.mtauron.ui.counter.CounterFragment
import pl.welnolia.mtauron.ui.invoiceArchive.InvoiceArchiveFragment
import pl.welnolia.mtauron.ui.paymentArchive.details.PaymentArchiveDetailsFragment
import pl.welnolia.mtauron.ui.paymentArchive.list.PaymentArchiveFragment
import pl.welnolia.mtauron.ui.paymentsView.contractList.ContractsFragment
import pl.welnolia.mtauron.ui.paymentsView.invoice.InvoiceListFragment
import pl.welnolia.mtauron.ui.ppeList.PPEFragment

internal object FragmentModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Each definition is keyed by the lambda's inferred return type, so callers request the
        // concrete fragment class itself.
        module.factory { ContractsFragment() }
        module.factory { CounterFragment() }
        module.factory { InvoiceListFragment() }
        module.factory { UsageHistoryFragment() }
        module.factory { PPEFragment() }
        module.factory { ArchiveListFragment() }
        module.factory { InvoiceArchiveFragment() }
        module.factory { ReadingHistoryFragment() }
        module.factory { PaymentArchiveDetailsFragment() }
        module.factory { ContractDetailsFragment() }
        module.factory { PaymentArchiveFragment() }
    }
}
