/*
 * Loads the customer's meter set into screen state and, after each meter load that returns, may
 * offer the usage-notification dialog. Construction starts the first load. Each meter fetch, once
 * it returns, starts a configuration fetch. Both results are stored in CounterState as Async
 * values.
 */
package pl.welnolia.mtauron.features.dashboard.counter

import models.CustomerNumberSet

import pl.welnolia.mtauron.core.handlers.counterNotification.WelnoliaCounterNotificationHandler
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.data.repository.MeterRepository
import pl.welnolia.mtauron.features.dashboard.counter.components.CounterNotificationsDialog
import pl.welnolia.mtauron.features.dashboard.counter.models.NotificationEnable
import pl.welnolia.mtauron.features.dashboard.counter.models.NotificationType

class CounterScreenModel(
    private val meterRepository: MeterRepository,
    private val welnoliaCounterNotificationHandler: WelnoliaCounterNotificationHandler,
    private val configurationRepository: ConfigurationRepository,
) : BaseScreenModel<CounterScreenModel.CounterState, Unit>(CounterState()) {

    init {
        getCounters()
    }

    data class CounterState(
        val metersRequest: Async<CustomerNumberSet> = Uninitialized,
        val notificationRequest: Async<NotificationEnable> = Uninitialized,
    )

    private fun getNotificationEnabledData() {
        /**
         * Once the handler reports the dialog as shown, later meter loads skip the configuration
         * fetch entirely.
         */
        if (welnoliaCounterNotificationHandler.hasBeenShown()) return

        intent {
            val async = async {
                configurationRepository.getNotificationEnabled().also {
                    // The dialog is added only when SEND_USAGE can be enabled. Otherwise nothing
                    // is marked, so the next meter load repeats the check.
                    if (it.canEnableNotifications.contains(NotificationType.SEND_USAGE)) {
                        addDialog(CounterNotificationsDialog)
                        welnoliaCounterNotificationHandler.markAsShown()
                    }
                }
            }.handleError { true }

            async.execute { state.copy(notificationRequest = it) }
        }
    }

    fun getCounters(forceUpdate: Boolean = false) {
        intent {
            val request = async {
                meterRepository.getMeters().apply {
                    // apply keeps the meter set as the request's result and starts the
                    // notification check only after getMeters has returned.
                    getNotificationEnabledData()
                }
            }

            // Reuse the current request unless a refresh is forced
            request.execute(
                current = if (!forceUpdate) {
                    state.metersRequest
                } else {
                    // With null there is no request to reuse, so the meters are fetched again and
                    // the notification check runs again.
                    null
                },
            ) {
                state.copy(metersRequest = it)
            }
        }
    }
}
