/*
 * Shows a vertical list of four contract menu entries. Each entry holds a ready-made fragment, and
 * all four share one argument bundle built from the customer ID numbers in this fragment's own
 * arguments. Taps arrive through the adapter's clickSubject. In demo mode, the account numbers
 * entry sends the demo error code to the application's global error subject. Every other tap hands
 * the entry's fragment to MainActivity, tagged with its class name. customerIdNumbersDto must be
 * read before setupAdapter runs, because the shared bundle is filled from it.
 */
package pl.welnolia.mtauron.ui.contractMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.DemoConfig
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.ui.balance.BalanceFragment
import pl.welnolia.mtauron.ui.contractDetails.details.ContractDetailsFragment
import pl.welnolia.mtauron.ui.contractMenu.adapter.ContractMenuAdapter
import pl.welnolia.mtauron.ui.contractMenu.model.ContractMenuItem
import pl.welnolia.mtauron.ui.contractMenu.model.ContractMenuItemWithIcon
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.paymentArchive.list.PaymentArchiveFragment
import pl.welnolia.mtauron.ui.paymentNumber.PaymentNumberFragment

class ContractMenuFragment : BaseFragment() {

    companion object {
        const val CUSTOMER_ID_NUMBERS_KEY = "customerIdNumbersKey"
        const val CUSTOMER_CONTRACT_DATA = "customerContractDataKey"
    }

    var customerIdNumbersDto: CustomerIDNumbers? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_contract_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when the fragment has no arguments or lacks the key, and that null is then
        // put into the shared bundle unchanged.
        customerIdNumbersDto = arguments?.getParcelable(CUSTOMER_ID_NUMBERS_KEY)

        setupAdapter()
        (activity as? MainActivity)?.let { it.changeTitle(it.getString(R.string.detailedInformationText)) }
    }

    private fun setupAdapter() {
        val bundle = Bundle()
        // This one Bundle instance becomes the arguments of all four menu fragments.
        bundle.putParcelable(CUSTOMER_ID_NUMBERS_KEY, customerIdNumbersDto)

        // view!! holds here because setupAdapter is only called from onViewCreated.
        view!!.findViewById<RecyclerView>(R.id.detailedInformationViewList).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.detailedInformationViewList).adapter = ContractMenuAdapter(getContractMenuItems(bundle)).apply {
            clickSubject.subscribe {
                // The match is by string resource id, so in demo mode only the
                // PaymentNumberFragment entry is blocked. The cast assumes the application is
                // MWelnoliaApplication.
                if ((activity?.application as MWelnoliaApplication).isDemo && it.displayedNameStringId == R.string.accountNumbersTitle) {
                    (activity?.application as MWelnoliaApplication).globalErrorSubject.onNext(DemoConfig.DEMO_ERROR_CODE)
                } else {
                    // The items are built once per setupAdapter call, so repeated taps on an entry
                    // pass the same fragment instance. addToBackStack stays false.
                    replaceFragment(it.fragmentToStart, it.fragmentToStart::class.java.name)
                }
            }
        }
    }

    /**
     * The list order is the display order. Only the first entry has an icon, so only it gets the
     * icon row layout.
     */
    private fun getContractMenuItems(bundle: Bundle): List<ContractMenuItem> = listOf(
            ContractMenuItemWithIcon(R.drawable.icon_history_payment, PaymentArchiveFragment().apply { arguments = bundle }, R.string.paymentListText),
            ContractMenuItem(ContractDetailsFragment().apply { arguments = bundle }, R.string.contractDetailsText),
            ContractMenuItem(BalanceFragment().apply { arguments = bundle }, R.string.balanceDetailsButtonText),
            ContractMenuItem(PaymentNumberFragment().apply { arguments = bundle }, R.string.accountNumbersTitle)
    )

    private fun replaceFragment(fragment: BaseFragment, tag: String, addToBackStack: Boolean = false) {
        (activity as? MainActivity)?.addFragment(R.id.mainViewFragmentContainer, fragment, tag, addToBackStack)
    }
}
