package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.ui.remarks.RemarksPresenter

internal object RemarksPresenterFactory : Function2<Scope, ParametersHolder, RemarksPresenter> {
    /**
     * Needs nothing from the scope, but each call still returns a new presenter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RemarksPresenter()
}
