/*
 * Creates a NotificationSettingsPresenter with only the data source provider, resolved from the
 * scope; invocation parameters are discarded.
 */
package pl.welnolia.mtauron.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.welnolia.mtauron.ui.settings.notificationSettings.NotificationSettingsPresenter

internal val notificationSettingsPresenterFactory = { scope: Scope, _: ParametersHolder ->
    NotificationSettingsPresenter(dataSourceProvider = scope.get())
}
