/*
 * Base for the app's fragments. Once a view exists, it adjusts the hosting MainActivity's chrome
 * to the concrete fragment type and reports the screen to analytics. onViewCreated calls
 * setupHeader, which sets the title, sum header, close and tooltip buttons, tab bar and helpdesk
 * menu from chains of runtime type checks, then logs a screen name to both Firebase and Huawei
 * analytics. The header steps reach MainActivity through a safe cast, so under any other activity
 * those UI calls are skipped. Subscriptions in uiSubscriptionComposite live only as long as the
 * view, and fragmentTypeGroup files the fragment into one of the groups listed in FragmentGroups.
 */
package pl.welnolia.mtauron.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.huawei.hms.analytics.HiAnalytics

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.removePolishChar
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.helpdesk.HelpdeskComponent
import pl.welnolia.mtauron.ui.archive.archiveList.ArchiveListFragment
import pl.welnolia.mtauron.ui.archive.readingHistory.ReadingHistoryFragment
import pl.welnolia.mtauron.ui.archive.usageHistory.usageHistory.UsageHistoryFragment
import pl.welnolia.mtauron.ui.balance.BalanceFragment
import pl.welnolia.mtauron.ui.contractDetails.details.ContractDetailsFragment
import pl.welnolia.mtauron.ui.counter.CounterFragment
import pl.welnolia.mtauron.ui.enterMeter.EnterMeterFragment
import pl.welnolia.mtauron.ui.enterMeterResultFailure.EnterMeterResultFailureFragment
import pl.welnolia.mtauron.ui.enterMeterResultSuccess.EnterControlMeterResultSuccessFragment
import pl.welnolia.mtauron.ui.enterMeterResultSuccess.EnterMeterResultSuccessFragment
import pl.welnolia.mtauron.ui.invoiceArchive.InvoiceArchiveFragment
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.paymentArchive.details.PaymentArchiveDetailsFragment
import pl.welnolia.mtauron.ui.paymentArchive.list.PaymentArchiveFragment
import pl.welnolia.mtauron.ui.paymentNumber.PaymentNumberFragment
import pl.welnolia.mtauron.ui.paymentsView.PaymentHeaderFragment
import pl.welnolia.mtauron.ui.paymentsView.contractList.ContractsFragment
import pl.welnolia.mtauron.ui.paymentsView.invoice.InvoiceListFragment

import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment() {


    /**
     * Cleared in onDestroyView each time this fragment's view is destroyed.
     */
    var uiSubscriptionComposite = CompositeDisposable()

    /**
     * Matched by exact runtime class name, so a subclass of a listed fragment lands in MENU_GROUP,
     * and the lists are checked in the order contract, counter, invoice. For example,
     * InvoiceArchiveFragment gives INVOICE_GROUP, ContractMenuFragment gives CONTRACT_GROUP and
     * ArchiveListFragment falls to MENU_GROUP. The value is computed on first access and then
     * cached.
     */
    val fragmentTypeGroup: FragmentTypeGroup by lazy {
        val fragmentName = this::class.java.name
        when {
            fragmentName in FragmentGroups.CONTRACT_GROUP_FRAGMENT_LIST -> FragmentTypeGroup.CONTRACT_GROUP
            fragmentName in FragmentGroups.COUNTER_GROUP_FRAGMENT_LIST -> FragmentTypeGroup.COUNTER_GROUP
            fragmentName in FragmentGroups.INVOICE_GROUP_FRAGMENT_LIST -> FragmentTypeGroup.INVOICE_GROUP
            else -> FragmentTypeGroup.MENU_GROUP
        }
    }

    /**
     * Only the types listed here set a title; any other fragment, such as
     * EnterMeterResultFailureFragment, leaves whatever title the previous screen set. The four
     * counter-flow screens share counterListTitle, and both payment archive screens share
     * paymentListText.
     */
    private fun changeTitle() {
        val activity = activity as? MainActivity
        when (this) {
            is ContractsFragment -> {
                activity?.changeTitle(activity.getString(R.string.contractViewTitle))
            }
            is ContractDetailsFragment -> {
                activity?.changeTitle(activity.getString(R.string.contractDetailsText))
            }
            is CounterFragment -> {
                activity?.changeTitle(activity.getString(R.string.counterListTitle))
            }

            is EnterControlMeterResultSuccessFragment -> {
                activity?.changeTitle(activity.resources.getString(R.string.counterListTitle))
            }

            is EnterMeterFragment -> {
                activity?.changeTitle(activity.getString(R.string.counterListTitle))
            }

            is EnterMeterResultSuccessFragment -> {
                activity?.changeTitle(activity.getString(R.string.counterListTitle))
            }
            is InvoiceListFragment -> {
                activity?.changeTitle(activity.getString(R.string.contractInvoicesAndPaymentsText))
            }
            is PaymentNumberFragment -> {
                activity?.changeTitle(activity.getString(R.string.accountNumbersTitle))
            }
            is BalanceFragment -> {
                activity?.changeTitle(activity.getString(R.string.accountBalanceTitle))
            }
            is ArchiveListFragment -> {
                activity?.changeTitle(activity.getString(R.string.archiveText))
            }
            is InvoiceArchiveFragment -> {
                activity?.changeTitle(activity.getString(R.string.archiveInvoicesText))
            }
            is PaymentArchiveFragment -> {
                activity?.changeTitle(activity.getString(R.string.paymentListText))
            }
            is PaymentArchiveDetailsFragment -> {
                activity?.changeTitle(activity.getString(R.string.paymentListText))
            }

        }
    }

    /**
     * Gives the screen name for analytics, not the visible title. It returns null for unlisted
     * fragments, in which case onViewCreated falls back to the class's simple name. Both archive
     * screens report the same archiveText name.
     */
    private fun getFragmentTitle(): String? {
        return when (this) {
            is ContractsFragment -> getString(R.string.analyticsMainView)
            is ContractDetailsFragment -> getString(R.string.analyticsContractDetailsView)
            is CounterFragment -> getString(R.string.analyticsCounterListView)
            is EnterControlMeterResultSuccessFragment -> getString(R.string.analyticsSuccessControlCounterReadingView)
            is EnterMeterFragment -> getString(R.string.analyticsCounterSetReadingView)
            is EnterMeterResultSuccessFragment -> getString(R.string.analyticsSuccessMandatoryCounterReadingView)
            is EnterMeterResultFailureFragment -> getString(R.string.analyticsFailureCounterSetReadingView)
            is InvoiceListFragment -> getString(R.string.analyticsMyInvoicesView)
            is PaymentNumberFragment -> getString(R.string.analyticsAccountNumbersView)
            is ArchiveListFragment -> getString(R.string.archiveText)
            is InvoiceArchiveFragment -> getString(R.string.archiveText)
            else -> null
        }
    }

    /**
     * Only the two reading success screens show the close button; every other fragment hides it,
     * so the button never stays visible after leaving those screens.
     */
    private fun handleCloseButtonVisibility() {
        val activity = if (activity is MainActivity) activity as MainActivity else null
        when (this) {
            is ContractsFragment -> {
                activity?.setCloseButtonVisible(false)
            }
            is CounterFragment -> {
                activity?.setCloseButtonVisible(false)
            }

            is EnterMeterFragment -> {
                activity?.setCloseButtonVisible(false)
            }
            is EnterControlMeterResultSuccessFragment -> {
                activity?.setCloseButtonVisible(true)
            }
            is EnterMeterResultSuccessFragment -> {
                activity?.setCloseButtonVisible(true)
            }
            else -> {
                activity?.setCloseButtonVisible(false)
            }
        }
    }

    private fun handleHelpdeskMenu() {
        val activity = if (activity is MainActivity) activity as MainActivity else null
        val helpdeskMenu = view!!.findViewById<HelpdeskComponent>(R.id.floatingMenu)
        helpdeskMenu.show()
        val closeButton= view!!.findViewById<ImageView>(R.id.closeButton)
        closeButton.setGone()


    }

    /**
     * PaymentHeaderFragment leaves the sum header as it is; every other fragment hides it.
     */
    private fun handlePaymentHeader() {
        val activity = if (activity is MainActivity) activity as MainActivity else null
        if (this is PaymentHeaderFragment) {
        } else {
            activity?.hideSumHeader()
        }
    }

    private fun handleTooltipButtonVisibility() {
        val activity = activity as? MainActivity
        val shouldShowTooltipButton = shouldShowTooltip()
        activity?.setTooltipButtonVisible(shouldShowTooltipButton)
    }

    /**
     * The result is always passed to setTooltipButtonVisible, so the tooltip button is shown for
     * these four types and hidden for all others.
     */
    private fun shouldShowTooltip(): Boolean {
        return this is ContractsFragment
                || this is InvoiceListFragment
                || this is UsageHistoryFragment
                || this is ReadingHistoryFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so subscriptions stop together with the view; the fragment instance and
        // its composite can outlive the view, for example on the back stack.
        uiSubscriptionComposite.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        // Firebase gets the analytics title as screen name, or the simple class name when
        // getFragmentTitle returns null, with the simple class name as screen class. The plain
        // cast of activity requires the fragment to be attached here.
        FirebaseAnalytics
            .getInstance(requireContext())
            .setCurrentScreen(
                activity as Activity,
                getFragmentTitle() ?: this.javaClass.simpleName,
                this.javaClass.simpleName
            )

        // Huawei analytics logs an event named after the same title passed through
        // removePolishChar, or the simple class name, with an empty Bundle as parameters.
        HiAnalytics.getInstance(requireContext())
            .onEvent(getFragmentTitle()?.removePolishChar() ?: this.javaClass.simpleName,
                Bundle()
            )
    }

    /**
     * Open so subclasses can change header handling; an override that skips super loses the title,
     * button, tab bar and helpdesk updates. The steps run in this order.
     */
    open fun setupHeader() {
        changeTitle()
        handlePaymentHeader()
        handleCloseButtonVisibility()
        handleTooltipButtonVisibility()
        (activity as? MainActivity)?.changeTabbar()
        val activity = if (activity is MainActivity) activity as MainActivity else null

        // Looked up in the activity's layout rather than the fragment's, and only shown here;
        // nothing in this class hides it again.
        val helpdeskMenu = activity?.findViewById<HelpdeskComponent>(R.id.floatingMenu)
        helpdeskMenu?.show()
    }
}
