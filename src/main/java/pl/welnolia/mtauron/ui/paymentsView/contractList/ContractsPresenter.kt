/*
 * Presenter for the contracts list screen. It loads contracts together with customer data, marks
 * every payment item as checked and passes the list to the view. From the same response it then
 * decides whether to show a special offer and a renewal offer. Each Rx subscription is added to
 * subscriptionCompositeDisposable, and view calls go through the nullable view, so results that
 * arrive while no view is attached have no effect.
 */
package pl.welnolia.mtauron.ui.paymentsView.contractList

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.account.AccountInformationDto
import pl.welnolia.mtauron.data.model.agreement.ConsentStatus
import pl.welnolia.mtauron.data.model.agreement.CustomerObjectionDto
import pl.welnolia.mtauron.data.model.contract.ContractDto
import pl.welnolia.mtauron.data.model.contract.ContractNameChangeDto
import pl.welnolia.mtauron.data.model.payment.PreTransactionRequestModel
import pl.welnolia.mtauron.data.model.payment.PreTransactionResponseModel
import pl.welnolia.mtauron.payment.data.PaymentParent
import pl.welnolia.mtauron.ui.paymentsView.PaymentPresenter

class ContractsPresenter(
    dataSourceProvider: DataSourceProvider,
    val userSession: IUserSession,
) : PaymentPresenter<ContractsFragmentView>(dataSourceProvider) {
    /**
     * Starts as an empty ArrayList and is replaced with a mutable copy on each successful load, so
     * the cast in getPaymentsItems finds a mutable list.
     */
    var contractList: List<ContractDto> = ArrayList()

    private fun handleSpecialOffer(objections: CustomerObjectionDto?) {
        dataSourceProvider.dataSource.getOffers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ offers ->
                if (offers.isNotEmpty() && offers.any { it.isHighlighted == true }) {
                    // The offer shows only when at least one offer is highlighted and consent is
                    // Granted; a null objections object counts as not granted.
                    if (objections?.consentStatus == ConsentStatus.Granted) {
                        view?.showSpecialOffer()
                        return@subscribe
                    }
                }
                // Reached when there are no highlighted offers or consent is missing; a failed
                // offers request also hides the offer.
                view?.hideSpecialOffer()
            }, { view?.hideSpecialOffer() })
            .addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToUiEvents() {
        // Click errors are swallowed, so a failing stream just stops opening its view.
        view?.onSpecialOfferClicked()?.subscribe({
            view?.openOfferView()
        }, { })?.addTo(subscriptionCompositeDisposable)
        view?.onRenewalOfferClicked()?.subscribe({
            view?.openRenewalView()
        }, { })?.addTo(subscriptionCompositeDisposable)
    }

    override fun attachView(view: ContractsFragmentView) {
        super.attachView(view)
        // UI click subscriptions need the view, so they are set up only after the base class has
        // stored it.
        subscribeToUiEvents()
    }

    fun getContracts() {
        dataSourceProvider.dataSource.getContractsWithCustomerData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.contracts.flatMap { it.paymentSelectableItems }.forEach { it.isPaymentChecked = true }
                // The contract list is stored before the offer checks, and loadComplete runs on
                // both success and error so the loading state always ends.
                handleContracts(result.contracts)
                handleSpecialOffer(result.objections)
                handleRenewal(result.accountInformation)
                view?.loadComplete()
            }, {
                view?.loadComplete()
                view?.showPullToRefresh()
                view?.resetPaymentHeader()
            }).addTo(subscriptionCompositeDisposable)
    }

    private fun handleContracts(response: List<ContractDto>) {
        contractList = response.toMutableList()
        if (response.isEmpty()) {
            view?.showEmptyListLayout()
            view?.setupActionUrl(dataSourceProvider.dataSource.emptyContractActionUrl)
        } else {
            view?.handleSuccessDownloadedContracts(response)
        }
    }

    override fun getPaymentsItems(): MutableList<PaymentParent> {
        // Returns the same list object held in contractList, not a copy.
        return contractList as MutableList<PaymentParent>
    }

    override fun getPreTransactionSingle(preTransactionRequestModel: PreTransactionRequestModel): Single<PreTransactionResponseModel> {
        return dataSourceProvider.dataSource.startPreTransactionContracts(preTransactionRequestModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    fun updateItemName(contract: ContractDto) {
       // A null custom name is sent as an empty string; on error nothing happens and the keyboard
       // stays open.
       dataSourceProvider.dataSource.updateContractName(
           ContractNameChangeDto(contract.customerIdNumbersDto, contract.customName?:"")
       )
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe({
               view?.hideKeyboard()
           }, {}).addTo(subscriptionCompositeDisposable)
    }
    private fun handleRenewal(accountInformation: AccountInformationDto?) {
        if(accountInformation?.canRenew==true) {
            view?.showRenewalOffer()
            // login is only read here because the smart cast holds once canRenew is true.
            handleRenewalDialog(accountInformation.login)
        }
        else {
            // Clearing the flag lets the dialog show again the next time this login becomes
            // eligible to renew.
            userSession.setWasRenewalPopupShown(false, accountInformation?.login.orEmpty())
            view?.hideRenewalOffer()
        }
    }
    private fun handleRenewalDialog(userName: String?) {
         // The dialog appears once per login until handleRenewal clears the flag.
         if(!userSession.wasRenewalPopupShown(userName.orEmpty())) {
             view?.showRenewalDialog()
             userSession.setWasRenewalPopupShown(true, userName.orEmpty())
         }
    }
}
