/*
 * Loads the user's meters for the counter screen and, until the account's stored flag records that
 * the usage-notification dialog was shown, checks whether usage notifications can be enabled. Each
 * request runs through the base view model's intent, async and execute chain, and its result is
 * stored in CounterState; the notification check starts from inside the meter request.
 */
package pl.welnolia.mtauron.features.main.counter

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.data.repository.MeterRepository
import pl.welnolia.mtauron.domain.model.meterDetails.Meter
import pl.welnolia.mtauron.features.main.counter.components.CounterNotificationsDialog
import pl.welnolia.mtauron.features.main.counter.models.NotificationEnable
import pl.welnolia.mtauron.features.main.counter.models.NotificationType
import pl.welnolia.mtauron.settings.local.account.AccountDataStore

class CounterViewModel(
    private val meterRepository: MeterRepository,
    private val accountDataStore: AccountDataStore,
    private val configurationRepository: ConfigurationRepository,
) : BaseViewModel<CounterViewModel.CounterState, Unit>(CounterState()) {

    fun getCounters(
        forceUpdate: Boolean = false,
    ) {
        intent {
            async {
                val meters = meterRepository.getMeters()
                // Runs only after getMeters returns, so a failed meter load skips the notification
                // check.
                getNotificationEnabledData()
                meters
            }.execute(if (forceUpdate) null else state.metersRequest) {
                state.copy(metersRequest = it)
            }
        }
    }

    private suspend fun getNotificationEnabledData() {
        // The stored flag stops all further checks once the dialog has been shown for this
        // account.
        if (accountDataStore.isCounterNotificationShown()) return
        intent {
            async {
                val notificationEnable = configurationRepository.getNotificationEnabled()
                // The dialog is added and the flag saved only when SEND_USAGE is offered;
                // otherwise the check repeats on the next meter load.
                if (notificationEnable.canEnableNotifications.contains(NotificationType.SEND_USAGE)) {
                    addDialog(CounterNotificationsDialog)
                    accountDataStore.changeCounterNotificationShownState(true)
                }
                notificationEnable
            }.handleError {
                true
            }.execute {
                state.copy(notificationRequest = it)
            }
        }
    }

    fun initialize() {
        getCounters()
    }

    data class CounterState(
        val metersRequest: Async<ImmutableList<Meter>> = Uninitialized,
        val notificationRequest: Async<NotificationEnable> = Uninitialized
    )
}
