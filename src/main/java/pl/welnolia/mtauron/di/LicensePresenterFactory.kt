/*
 * Returns a LicensePresenter, which takes no dependencies, so both the scope and the parameters
 * are ignored.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.settings.license.LicensePresenter

internal val licensePresenterFactory = { _: Scope, _: ParametersHolder ->
    LicensePresenter()
}
