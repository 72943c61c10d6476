/*
 * Builds EasyLoginSettingsPresenter for Koin by resolving IUserSession and WelnoliaPinCrypt from
 * the given scope, so both must be registered before this definition runs.
 */
package pl.welnolia.mtauron.di

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.WelnoliaPinCrypt
import pl.welnolia.mtauron.ui.settings.easyLoginSettings.EasyLoginSettingsPresenter

internal object EasyLoginSettingsPresenterFactory : (Scope, ParametersHolder) -> EasyLoginSettingsPresenter {
  override fun invoke(source: Scope, parameters: ParametersHolder): EasyLoginSettingsPresenter {
    // Lookups run left to right with no qualifier or parameters, so a missing IUserSession fails
    // before WelnoliaPinCrypt is tried.
    return EasyLoginSettingsPresenter(source.get(IUserSession::class, null, null), source.get(WelnoliaPinCrypt::class, null, null))
  }
}
