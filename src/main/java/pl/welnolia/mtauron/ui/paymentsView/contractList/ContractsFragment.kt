/*
 * Shows the user's contracts as a list under a payment header, with an empty-state layout,
 * pull-to-refresh and two offer tiles. Once the view exists, the fragment attaches itself to
 * ContractsPresenter. Each resume or pull asks the presenter for contracts, and the presenter
 * answers through the ContractsFragmentView callbacks: setupContractList or showEmptyListLayout,
 * then loadComplete. Adapter events are moved to the main thread and turned into presenter
 * updates, navigation or keyboard changes. Those subscriptions and the button subscription are
 * added to uiSubscriptionComposite, and onDestroyView detaches the adapter and the presenter.
 */
package pl.welnolia.mtauron.ui.paymentsView.contractList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_contracts.*

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.get

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.contract.ContractDto
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.data.model.issue.IssueViewType
import pl.welnolia.mtauron.payment.countValueToPay
import pl.welnolia.mtauron.ui.contractMenu.ContractMenuFragment
import pl.welnolia.mtauron.ui.issue.IssueActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.paymentsView.PaymentHeaderFragment
import pl.welnolia.mtauron.ui.paymentsView.contractList.adapter.ContractAdapter
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.utils.android.startUrlIntentInBrowser

class ContractsFragment : PaymentHeaderFragment(), ContractsFragmentView {

    /**
     * Resolved from Koin on first access, so attachView in onViewCreated is what creates it for
     * this fragment.
     */
    override val presenter: ContractsPresenter by lazy {
        get<ContractsPresenter>()
    }

    /**
     * Created once per fragment instance, so it outlives a destroyed view. onDestroyView clears
     * the RecyclerView's reference to it for that reason.
     */
    override val itemsAdapter: ContractAdapter = ContractAdapter()

    companion object {
        const val FRAGMENT_TAG = "contracts"
        // Passed to scrollToPositionWithOffset. A negative offset puts the start of the edited
        // item 200 pixels above the list's top edge.
        const val SCROLL_OFFSET = -200
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contracts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view must be attached before the payment-check subscription and before any load, or
        // the presenter's callbacks have no target.
        presenter.attachView(this)
        presenter.subscribeToAllPaymentCheck()
        setupSwipeRefreshLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainViewContractList.adapter = null
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including after returning from the contract menu, so the list
        // reflects edits made elsewhere.
        presenter.getContracts()
    }

    override fun initAdapter() {
        super.initAdapter()
        mainViewContractList.apply {
            // Only the layout manager is set here. The adapter is attached in setupContractList
            // once data arrives, so the empty state never shows an empty list.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // Each call adds one more subscription per adapter stream to uiSubscriptionComposite.
        subscribeToAdapterEvents()
    }

    private fun replaceFragment(fragment: BaseFragment, tag: String, addToBackStack: Boolean = false) {
        (activity as? MainActivity)?.addFragment(
                R.id.mainViewFragmentContainer,
                fragment,
                tag,
                addToBackStack
        )
    }

    /******************************************************************************************
     *                                                                                        *
     * Interface Methods                                                                      *
     *                                                                                        *
     ******************************************************************************************/

    override fun setupContractList(contracts: List<ContractDto>) {
        // The header is filled from the same contracts before the list switches from the empty
        // state to visible.
        setupPaymentHeader(contracts)
        emptyContractInfo.setGone()
        mainViewContractList.show()
        mainViewContractList.adapter = itemsAdapter
        // The adapter receives a mutable copy, so its changes do not touch the caller's list.
        setupAdapter(contracts.toMutableList())
        // The amount to pay is computed from this exact list and stored in the presenter for later
        // use.
        presenter.valueToPay = contracts.countValueToPay()
    }

    override fun showEmptyListLayout() {
        emptyContractInfo.show()
        mainViewContractList.setGone()

        // The empty case also stops the refresh spinner, because loading may end here instead of
        // in loadComplete.
        swipeRefreshLayout.isRefreshing = false
        hidePaymentHeader()
    }

    /**
     * Clicks are taken from the inner specialItemParent of the included tile, not from the tile
     * root, and are throttled.
     */
    override fun onRenewalOfferClicked(): Observable<Any> =
            renewalOffer.findViewById<ConstraintLayout>(R.id.specialItemParent).clickWithThrottle()

    override fun onSpecialOfferClicked(): Observable<Any> =
            specialOffer.findViewById<ConstraintLayout>(R.id.specialItemParent).clickWithThrottle()

    override fun loadComplete() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun openRenewalView() {
        context?.logFirebaseEvent(R.string.analyticsRenewContractClickButtonPaymentsView)
        (activity as? MainActivity)?.showRenewalActivity()
    }

    override fun openOfferView() {
        val bundle = Bundle()
        // IssueActivity receives the OFFER view type under this key.
        bundle.putSerializable("issueViewType", IssueViewType.OFFER)
        (activity as? MainActivity)?.showActivity(IssueActivity::class.java, bundle = bundle)
    }

    override fun showRenewalDialog() {
        (activity as? MainActivity)?.showRenewalDialog()
    }

    override fun hideSpecialOffer() {
        specialOffer.setGone()
    }

    override fun showSpecialOffer() {
        specialOffer.show()
    }

    override fun hideRenewalOffer() {
        renewalOffer.setGone()
    }

    override fun showRenewalOffer() {
        renewalOffer.show()
    }

    override fun showPullToRefresh() {
        mainViewContractList.showPullToRefresh()
    }

    override fun setupActionUrl(actionUrl: String) {
        // The browser opens the URL given in the latest call. The subscription lives only as long
        // as uiSubscriptionComposite.
        noContractsViewButton.clickWithThrottle()?.subscribe {
            context?.startUrlIntentInBrowser(actionUrl)
        }?.addTo(uiSubscriptionComposite)
    }

    override fun handleSuccessDownloadedContracts(contracts: List<ContractDto>) {
        setupContractList(contracts)
    }

    override fun hideKeyboard() {
        (activity as BaseActivity).hideKeyboard()
    }

    /**
     * Scroll to contract in edit mode.
     * @param editionPosition Position of contract that should be visible during edition.
     */
    private fun scrollToContractInEditMode(editionPosition: Int) {
        (mainViewContractList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                editionPosition,
                SCROLL_OFFSET
        )
    }

    private fun setupAdapter(contractsList: MutableList<ContractDto>) {
        itemsAdapter.updateAdapterItems(contractsList)
    }

    private fun setupSwipeRefreshLayout() {
        // On first display the adapter is still empty, so the spinner runs until loadComplete or
        // showEmptyListLayout turns it off.
        if (itemsAdapter.adapterItems.isEmpty()) {
            swipeRefreshLayout.isRefreshing = true
        }
        swipeRefreshLayout.setColorSchemeColors(
                resources.getColor(R.color.dark_hot_pink)
        )

        // A pull runs the same load as onResume.
        swipeRefreshLayout.setOnRefreshListener {
            presenter.getContracts()
        }
    }

    private fun showContractMenuFragment(customerIdNumbers: CustomerIDNumbers) {
        // The menu fragment replaces this one in mainViewFragmentContainer without a back-stack
        // entry, because addToBackStack defaults to false.
        replaceFragment(
                ContractMenuFragment().apply {
                    val bundle = Bundle().apply {
                        // The menu fragment receives the customer numbers as a Parcelable under
                        // this key.
                        putParcelable("customerIdNumbersKey", customerIdNumbers)
                    }
                    arguments = bundle
                },
                ContractMenuFragment::class.java.name
        )
    }

    // Every subscription is kept in uiSubscriptionComposite.
    private fun subscribeToAdapterEvents() {
        // Adapter emissions are moved to the main thread, because the presenter and view calls
        // below touch UI.
        itemsAdapter
                .itemNameChanged
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    presenter.updateItemName(it)
                    context?.logFirebaseEvent(R.string.analyticsChangePersonalContractNameAction)
                }.addTo(uiSubscriptionComposite)

        // throttleLast keeps only the last click in each 500 ms window. Taps at 0 and 100 ms open
        // the menu once, at the end of that window.
        itemsAdapter
                .openMenuClick
                .subscribeOn(Schedulers.io())
                .throttleLast(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Depends on every emitted item carrying customerIdNumbersDto.
                    showContractMenuFragment(it.customerIdNumbersDto!!)
                }.addTo(uiSubscriptionComposite)

        itemsAdapter
                .itemEdititionStart
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The list scrolls first so the edited row sits above where the keyboard will
                    // appear.
                    scrollToContractInEditMode(it)
                    (activity as? BaseActivity)?.showKeyboard()
                }.addTo(uiSubscriptionComposite)

        itemsAdapter
                .itemEditionStop
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    (activity as? BaseActivity)?.hideKeyboard()
                }.addTo(uiSubscriptionComposite)
    }
}
