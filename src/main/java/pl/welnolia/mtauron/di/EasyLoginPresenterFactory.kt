package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope
import pf.a_2
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.ui.easyLogin.EasyLoginPresenter

internal object EasyLoginPresenterFactory : Function2<Scope, a_2, EasyLoginPresenter> {
    /**
     * Fresh presenter each call, with IUserSession looked up in p1.
     */
    override fun invoke(p1: Scope, p2: a_2) = EasyLoginPresenter(
        userSession = p1.get<IUserSession>()
    )
}
