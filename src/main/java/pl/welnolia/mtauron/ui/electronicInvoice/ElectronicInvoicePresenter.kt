/*
 * Backs the electronic-invoice screen by loading agreements and sending the request to turn
 * electronic invoices on. Each request runs on an IO thread and delivers its result on the Android
 * main thread to whichever view is attached at that moment. Every subscription, including those on
 * the view's click streams, goes into subscriptionCompositeDisposable and shares its lifetime.
 * subscribeToUiEvents must be called after a view is attached, because with no view it subscribes
 * to nothing.
 */
package pl.welnolia.mtauron.ui.electronicInvoice

import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.data.model.electronicInvoice.ElectronicInvoiceRequestDto
import pl.welnolia.mtauron.utils.getHttpErrorObject
import pl.welnolia.mtauron.utils.isNotAccaptableError
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ElectronicInvoicePresenter constructor(
    private val userSession: IUserSession,
    private val dataSourceProvider: DataSourceProvider
) : BasePresenter<ElectronicInvoiceView>() {

    /**
     * On failure the view keeps any agreements it already shows. Results that arrive while no view
     * is attached are discarded.
     */
    fun getAgreements(recordNumber: String, csrToken: String?, operationId: String?) {

        // The nullable csrToken and operationId are handed to the data source as they are, with no
        // check here.
        val dataSource = dataSourceProvider
                .dataSource.getElectronicInvoiceAgreements(recordNumber, csrToken, operationId)

        dataSource.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list: List<AgreementDto> ->
                    view?.setupAgreements(list)
                }, {
                    // As on save, only a refusal (406) is shown here; the data layer reports the
                    // other failures to the app's error dialog.
                    if (it.isNotAccaptableError()) {
                        view?.handleOnError(it.getHttpErrorObject())
                    }
                }).addTo(subscriptionCompositeDisposable)


    }

    fun getSavedEmail() {
        // The email is read straight from the session on the calling thread, with no request.
        view?.setupSavedEmailView(userSession.getUserEmail())
    }


    fun subscribeToUiEvents() {

        // When the view is null, or it returns a null stream, nothing is subscribed and nothing is
        // added to the disposable. The handlers look up the view again when a click arrives.
        view?.cancelClicked()?.subscribe {
            view?.handleOnCancel()
        }?.let { it.addTo(subscriptionCompositeDisposable) }

        view?.onSaveClicked()?.subscribe {
            // Each save click starts its own request, so two clicks send the request twice.
            turnOnElectronicInvoice(it)
        }?.let { it.addTo(subscriptionCompositeDisposable) }

    }


    /**
     * Obsługa wysłania żądania uruchomienia faktury elektronicznej
     */
    fun turnOnElectronicInvoice(electronicInvoiceRequestDto: ElectronicInvoiceRequestDto) {

        val dataSource = dataSourceProvider
            .dataSource.turnOnElectronicInvoice(electronicInvoiceRequestDto)

        dataSource.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The emitted value is ignored. Success only tells the view to react.
                view?.handleOnSuccessSave()
            }, {
                // This uses the same filter as loading agreements, so any other error never
                // reaches the view.
                if (it.isNotAccaptableError()){
                    view?.handleOnError(it.getHttpErrorObject())
                }
            }).addTo(subscriptionCompositeDisposable)
    }

}
