package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.ui.easyLogin.EasyLoginPresenter

internal object EasyLoginPresenterFactory : Function2<Scope, ParametersHolder, EasyLoginPresenter> {
    /**
     * Fresh presenter each call, with IUserSession looked up in the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = EasyLoginPresenter(
        userSession = scope.get<IUserSession>()
    )
}
