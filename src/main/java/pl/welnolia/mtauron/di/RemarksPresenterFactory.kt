package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import pf.a_2
import pl.welnolia.mtauron.ui.remarks.RemarksPresenter

internal object RemarksPresenterFactory : Function2<Scope, a_2, RemarksPresenter> {
    /**
     * Needs nothing from p1, but each call still returns a new presenter.
     */
    override fun invoke(p1: Scope, p2: a_2) = RemarksPresenter()
}
