/*
 * Contract for presenters that bind to and release a view.
 */
package pl.welnolia.mtauron.base

interface MvpPresenter<in V : MvpView> {
    fun attachView(view: V)

    fun detachView()
}
