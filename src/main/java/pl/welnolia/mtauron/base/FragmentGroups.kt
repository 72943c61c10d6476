/*
 * Lists fully qualified fragment class names for each group; BaseFragment.fragmentTypeGroup
 * compares them against the runtime class name, and a fragment missing from all three lists
 * becomes MENU_GROUP. Names come from ::class.java.name, so renaming or moving a fragment class
 * keeps the lists in step, but a subclass of a listed class is not matched. If a name sat in
 * several lists, the contract list would win, then counter, then invoice.
 */
package pl.welnolia.mtauron.base

import pl.welnolia.mtauron.ui.balance.BalanceFragment
import pl.welnolia.mtauron.ui.contractDetails.details.ContractDetailsFragment
import pl.welnolia.mtauron.ui.contractMenu.ContractMenuFragment
import pl.welnolia.mtauron.ui.counter.CounterFragment
import pl.welnolia.mtauron.ui.enterMeter.EnterMeterFragment
import pl.welnolia.mtauron.ui.enterMeterResultFailure.EnterMeterResultFailureFragment
import pl.welnolia.mtauron.ui.enterMeterResultSuccess.EnterControlMeterResultSuccessFragment
import pl.welnolia.mtauron.ui.enterMeterResultSuccess.EnterMeterResultSuccessFragment
import pl.welnolia.mtauron.ui.invoiceArchive.InvoiceArchiveFragment
import pl.welnolia.mtauron.ui.paymentArchive.details.PaymentArchiveDetailsFragment
import pl.welnolia.mtauron.ui.paymentArchive.list.PaymentArchiveFragment
import pl.welnolia.mtauron.ui.paymentNumber.PaymentNumberFragment
import pl.welnolia.mtauron.ui.paymentsView.contractList.ContractsFragment
import pl.welnolia.mtauron.ui.paymentsView.invoice.InvoiceListFragment

object FragmentGroups {
    /**
     * EnterMeterResultFailureFragment belongs here although BaseFragment gives it no title of its
     * own.
     */
    val COUNTER_GROUP_FRAGMENT_LIST = listOf(
        CounterFragment::class.java.name,
        EnterControlMeterResultSuccessFragment::class.java.name,
        EnterMeterResultSuccessFragment::class.java.name,
        EnterMeterResultFailureFragment::class.java.name,
        EnterMeterFragment::class.java.name
    )

    val CONTRACT_GROUP_FRAGMENT_LIST = listOf(
        ContractsFragment::class.java.name,
        ContractDetailsFragment::class.java.name,
        PaymentNumberFragment::class.java.name,
        ContractMenuFragment::class.java.name,
        PaymentArchiveDetailsFragment::class.java.name,
        PaymentArchiveFragment::class.java.name,
        BalanceFragment::class.java.name
    )

    val INVOICE_GROUP_FRAGMENT_LIST = listOf(
        InvoiceListFragment::class.java.name,
        InvoiceArchiveFragment::class.java.name
    )
}
