/*
 * Loads the user's meter list for the counter screen and, once the load returns, checks whether
 * usage notifications can be enabled, offering a dialog if so. Both results land in CounterState
 * as Async values, and initialize or getCounters drives the flow, with the notification check
 * nested inside the meter load.
 */
package pl.welnolia.mtauron.features.dashboard.counter

import agreements.AgreementList
import pl.welnolia.mtauron.core.sharedPref.personal.WelnoliaPersonalDataStore
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.data.repository.MeterRepository
import pl.welnolia.mtauron.features.dashboard.counter.components.CounterNotificationsDialog
import pl.welnolia.mtauron.features.dashboard.counter.models.NotificationEnable
import pl.welnolia.mtauron.features.dashboard.counter.models.NotificationType

class CounterViewModel(
    private val meterRepository: MeterRepository,
    private val welnoliaPersonalDataStore: WelnoliaPersonalDataStore,
    private val configurationRepository: ConfigurationRepository
) : BaseViewModel<CounterViewModel.CounterState, Unit>(CounterState()) {

    /**
     * Skips the configuration call when the stored shown flag is true. The flag is stored only
     * when SEND_USAGE is among the types that can be enabled, so without it the check repeats on
     * every meter load.
     */
    private suspend fun getNotificationEnabledData() {
        val isShownState = welnoliaPersonalDataStore.isCounterNotificationShown()
        if (isShownState) return
        intent(true) {
            async {
                val notificationEnabledResponse = configurationRepository.getNotificationEnabled()
                if (notificationEnabledResponse.canEnableNotifications.contains(NotificationType.SEND_USAGE)) {
                    addDialog(CounterNotificationsDialog)
                    welnoliaPersonalDataStore.changeCounterNotificationShownState(true)
                }
                notificationEnabledResponse
            }.handleError { true }
                .execute { state.copy(notificationRequest = it) }
        }
    }

    fun getCounters(forceUpdate: Boolean = false) {
        intent(true) {
            async {
                val meterList = meterRepository.getMeters()
                // Runs only after getMeters returns, so if getMeters throws, the notification
                // check is skipped for that load.
                getNotificationEnabledData()
                meterList
            }.execute(if (!forceUpdate) state.metersRequest else null) {
                state.copy(metersRequest = it)
            }
        }
    }

    fun initialize() {
        getCounters()
    }

    /**
     * Holds both request results, and each starts Uninitialized until its call runs.
     */
    data class CounterState(
        val metersRequest: Async<AgreementList> = Uninitialized,
        val notificationRequest: Async<NotificationEnable> = Uninitialized,
    )
}
