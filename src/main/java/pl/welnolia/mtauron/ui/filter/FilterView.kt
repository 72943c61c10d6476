/*
 * Contract between FilterPresenter and the filter screen: streams of user actions that the
 * presenter subscribes to, and commands it calls back to change the screen or finish.
 */
package pl.welnolia.mtauron.ui.filter

import io.reactivex.Observable

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.invoice.InvoiceFilter

interface FilterView : MvpView {
    fun closeButtonClicked(): Observable<Any>
    fun resetButtonClicked(): Observable<Any>
    fun dateRadioGroupCheckedChange(): Observable<Int>
    fun typeRadioGroupCheckedChange(): Observable<Int>
    fun filterButtonClicked(): Observable<Any>
    fun onBackButtonClicked()
    fun onRadioButtonsChanged()
    /**
     * Builds the filter from the current selection and finishes with it as the result.
     */
    fun setFilters()
    fun onResetButtonClicked()
    fun setupFiltersView(filter: InvoiceFilter)
}
