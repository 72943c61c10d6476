/*
 * Creates a RateMePresenter for Koin, resolving its one dependency from the scope and ignoring any
 * definition parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.rateMe.RateMePresenter

internal object RateMePresenterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return RateMePresenter(scope.get())
    }
}
