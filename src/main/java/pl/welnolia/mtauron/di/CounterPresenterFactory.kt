/*
 * Creates a CounterPresenter with two dependencies, each resolved from the scope; any definition
 * parameters passed by the caller are ignored.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.counter.CounterPresenter

internal object CounterPresenterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return CounterPresenter(scope.get(), scope.get())
    }
}
