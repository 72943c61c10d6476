/*
 * Koin factory for EnterControlMeterResultSuccessPresenter that resolves its single dependency
 * from the scope; it is declared to return Any, so callers must cast the result.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.enterMeterResultSuccess.EnterControlMeterResultSuccessPresenter

internal object EnterControlMeterResultSuccessPresenterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return EnterControlMeterResultSuccessPresenter(scope.get())
    }
}
