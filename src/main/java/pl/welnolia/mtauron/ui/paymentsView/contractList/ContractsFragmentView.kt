package pl.welnolia.mtauron.ui.paymentsView.contractList

import io.reactivex.Observable

import pl.welnolia.mtauron.base.PullToRefreshView
import pl.welnolia.mtauron.data.model.contract.ContractDto
import pl.welnolia.mtauron.ui.paymentsView.PaymentHeaderView

/**
 * Implemented by ContractsFragment. The offer clicks are exposed as Observable streams instead of
 * callbacks, and loading ends with either loadComplete or showEmptyListLayout.
 */
interface ContractsFragmentView : PaymentHeaderView, PullToRefreshView {

    fun setupContractList(contracts: List<ContractDto>)

    fun loadComplete()

    fun showEmptyListLayout()

    fun handleSuccessDownloadedContracts(contracts: List<ContractDto>)

    fun hideKeyboard()

    fun openRenewalView()

    fun openOfferView()

    fun onRenewalOfferClicked(): Observable<Any>

    fun onSpecialOfferClicked(): Observable<Any>

    fun hideSpecialOffer()

    fun showSpecialOffer()

    fun hideRenewalOffer()

    fun showRenewalOffer()

    fun showRenewalDialog()

    fun setupActionUrl(actionUrl: String)
}
