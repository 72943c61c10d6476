/*
 * Koin factory for PPEPresenter that resolves its single constructor dependency from the scope and
 * ignores definition parameters.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.ppeList.PPEPresenter

internal object PPEPresenterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return PPEPresenter(scope.get())
    }
}
