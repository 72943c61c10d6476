package pl.welnolia.mtauron.ui.paymentsView.contractList

import nd.n_2

import pl.welnolia.mtauron.base.PullToRefreshView
import pl.welnolia.mtauron.data.model.contract.ContractDto
import pl.welnolia.mtauron.ui.paymentsView.PaymentHeaderView

/**
 * Implemented by ContractsFragment. The offer clicks are exposed as n_2 streams instead of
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

    fun onRenewalOfferClicked(): n_2<Any>

    fun onSpecialOfferClicked(): n_2<Any>

    fun hideSpecialOffer()

    fun showSpecialOffer()

    fun hideRenewalOffer()

    fun showRenewalOffer()

    fun showRenewalDialog()

    fun setupActionUrl(actionUrl: String)
}
