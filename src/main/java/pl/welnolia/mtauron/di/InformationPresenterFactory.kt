package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.ui.information.InformationPresenter

internal object InformationPresenterFactory : (Scope, a_2) -> InformationPresenter {
  override fun invoke(source: Scope, parameters: a_2): InformationPresenter {
    // A new presenter is made per call, given the user session obtained from the scope.
    return InformationPresenter(source.e(IUserSession::class, null, null))
  }
}
