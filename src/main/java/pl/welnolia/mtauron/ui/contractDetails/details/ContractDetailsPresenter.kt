/*
 * Loads a contract's details on background threads and sends each edit click from the view to
 * either an info screen or a change screen. getOneContractNumbers fetches the simple contract list
 * and copies the numbers of a lone contract into the record, area and settlement fields. It then
 * calls getContractDetails, which caches the result in contractDetailsDto and passes it to the
 * view. Click handlers are subscribed in attachView and read whatever details are cached at click
 * time. Every subscription goes into subscriptionCompositeDisposable.
 */
package pl.welnolia.mtauron.ui.contractDetails.details

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.contract.ContractDetailsDto

class ContractDetailsPresenter(private val dataSourceProvider: DataSourceProvider) :
    BasePresenter<ContractDetailsFragmentView>() {

    /**
     * Starts as "-1" and is sent unchanged unless getOneContractNumbers finds exactly one
     * contract, which replaces it with that record number or empty text.
     */
    var recordNumber: String = "-1"
    var area: String? = null
    var settlementUnit: String? = null
    /**
     * Stays null until a details load succeeds; until then the main edit click handlers show
     * nothing, since they read it through safe calls.
     */
    var contractDetailsDto: ContractDetailsDto? = null

    fun getContractDetails() {
        dataSourceProvider.dataSource.getContractDetails(recordNumber, area, settlementUnit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    contractDetailsDto = it
                    view?.setContractDetailsData(it)
                },
                {
                    view?.handleError()
                    Log.e("error", it.message.toString())
                }
            ).addTo(subscriptionCompositeDisposable)
    }

    fun getOneContractNumbers() {
        dataSourceProvider.dataSource.getContractsSimple()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // With a single contract, its numbers select the details to load
                    if (it.size == 1) {
                        recordNumber = it[0].customerIdNumbers?.recordNumber ?: ""
                        area = it[0].customerIdNumbers?.area ?: ""
                        // Unlike the two fields above, this keeps a null when the contract has no
                        // value.
                        settlementUnit = it[0].customerIdNumbers?.settlementUnit
                    }
                    // Runs for any list size; with zero or several contracts the request uses the
                    // numbers the fields already hold, initially "-1" and nulls.
                    getContractDetails()
                },
                {
                    view?.handleError()
                    Log.e("error", it.message.toString())
                }
            ).addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToUiEvents() {
        subscribeToEditEmailEvents()
        subscribeToEditPhoneEvents()
        subscribeToEditAddressEvents()
    }

    private fun subscribeToEditPhoneEvents() {
        view?.editPhoneClicked()?.subscribe {
            // A temporary contact number opens the info screen first; the info-screen click stream
            // below then opens the change screen with the cached number.
            if (contractDetailsDto?.customerData?.isContactNumberTemporary == true) {
                view?.showPhoneChangeInfoScreen()
            } else {
                contractDetailsDto?.customerIdNumbers?.let { ids ->
                    view?.showPhoneChangeScreen(
                        contractDetailsDto?.customerData?.contactNumber,
                        customerIdNumbers = ids
                    )
                }
            }
        }?.addTo(subscriptionCompositeDisposable)

        view?.editPhoneInfoScreenClicked()?.subscribe {
            view?.showPhoneChangeScreen(
                contractDetailsDto?.customerData?.contactNumber,
                customerIdNumbers = contractDetailsDto?.customerIdNumbers!!
            )
        }?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToEditAddressEvents() {
        view?.editAddressClicked()?.subscribe {
            // A temporary address leads to the info screen; otherwise the change screen opens only
            // if the cached details carry customer ID numbers.
            if (contractDetailsDto?.correspondenceAddressData?.isAddressTemporary == true) {
                view?.showAddressChangeInfoScreen()
            } else {
                contractDetailsDto?.customerIdNumbers?.let { view?.showAddressChangeScreen(it) }
            }
        }?.addTo(subscriptionCompositeDisposable)

        view?.editAddressInfoScreenClicked()?.subscribe {
            // Unlike the check above, this reads customerIdNumbers without a null guard.
            view?.showAddressChangeScreen(contractDetailsDto?.customerIdNumbers!!)
        }?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToEditEmailEvents() {
        view?.editEmailClicked()?.subscribe {
            if (contractDetailsDto?.contractData?.isEmailAddressTemporary == true) {
                view?.showEmailChangeInfoScreen()
            } else {
                // Here `it` is the click's CustomerIDNumbers, while the info-screen path takes
                // them from the cached details. A null invoiceEmail is passed as empty text.
                contractDetailsDto?.run {
                    view?.showEmailChangeScreen(
                        it,
                        this,
                        contractDetailsDto?.contractData?.invoiceEmail?.toString() ?: ""
                    )
                }
            }
        }?.addTo(subscriptionCompositeDisposable)

        view?.editEmailInfoScreenClicked()?.subscribe {
            contractDetailsDto?.run {
                // Here the customer ID numbers come from the cached details, not from the click
                // event.
                view?.showEmailChangeScreen(
                    contractDetailsDto!!.customerIdNumbers!!,
                    this,
                    contractDetailsDto?.contractData?.invoiceEmail?.toString() ?: ""
                )
            }
        }?.addTo(subscriptionCompositeDisposable)
    }

    /**
     * Subscribing after super.attachView lets the click handlers reach the view's streams; each
     * attach adds a fresh set of subscriptions.
     */
    override fun attachView(view: ContractDetailsFragmentView) {
        super.attachView(view)
        subscribeToUiEvents()
    }
}
