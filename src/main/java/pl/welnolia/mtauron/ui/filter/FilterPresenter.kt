/*
 * Connects the filter screen's UI streams to FilterView callbacks. attachView subscribes to each
 * stream, and each subscription is added to subscriptionCompositeDisposable.
 */
package pl.welnolia.mtauron.ui.filter

import io.reactivex.rxkotlin.addTo

import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.model.invoice.InvoiceFilter

class FilterPresenter : BasePresenter<FilterView>() {
    override fun attachView(view: FilterView) {
        super.attachView(view)
        subscribeToUIEvents()
    }

    /**
     * Null means there is no previous filter to show, so nothing is checked.
     */
    fun setFilters(filter: InvoiceFilter?) {
        filter?.let {
            view?.setupFiltersView(it)
        }
    }

    private fun subscribeToUIEvents() {
        view?.closeButtonClicked()?.subscribe { view?.onBackButtonClicked() }?.addTo(subscriptionCompositeDisposable)
        view?.resetButtonClicked()?.subscribe { view?.onResetButtonClicked() }?.addTo(subscriptionCompositeDisposable)
        // Date and type changes share one handler. An id of -1 comes from the initial empty state
        // or from clearCheck, so it does not enable the buttons.
        view?.dateRadioGroupCheckedChange()
            ?.mergeWith(view?.typeRadioGroupCheckedChange())
            ?.subscribe {
                if (it != -1) view?.onRadioButtonsChanged()
            }?.addTo(subscriptionCompositeDisposable)
        view?.filterButtonClicked()?.subscribe { view?.setFilters() }?.addTo(subscriptionCompositeDisposable)
    }
}
