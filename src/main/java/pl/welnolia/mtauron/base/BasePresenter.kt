package pl.welnolia.mtauron.base

import io.reactivex.disposables.CompositeDisposable

/**
 * The presenters' base: holds the attached view (null while none is attached) and the
 * subscriptions made for it, which end when the view detaches.
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V> {
    var view: V? = null

    val subscriptionCompositeDisposable = CompositeDisposable()

    override fun attachView(view: V) {
        this.view = view
    }

    override fun detachView() {
        subscriptionCompositeDisposable.clear()
        view = null
    }
}
