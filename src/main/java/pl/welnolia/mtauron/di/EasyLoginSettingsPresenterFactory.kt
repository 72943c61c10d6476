package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import pf.a_2

import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.WelnoliaPinCrypt
import pl.welnolia.mtauron.ui.settings.easyLoginSettings.EasyLoginSettingsPresenter

internal object EasyLoginSettingsPresenterFactory : (Scope, a_2) -> EasyLoginSettingsPresenter {
  override fun invoke(source: Scope, parameters: a_2): EasyLoginSettingsPresenter {
    // The session comes before the PIN crypt, matching the constructor; both are obtained from the
    // given scope.
    return EasyLoginSettingsPresenter(source.e(IUserSession::class, null, null), source.e(WelnoliaPinCrypt::class, null, null))
  }
}
