/*
 * Manages the state of the notification-settings screen. It keeps a snapshot loaded from
 * ConfigurationRepository, an editable working copy and the save request. getNotificationSettings
 * fills both lists, and the switch handlers change only the working copy. saveData sends the copy
 * and, on success, makes it the new snapshot. Derived flags compare the two lists to enable the
 * save button and the all-on switch.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import pl.welnolia.mtauron.AppResources
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.models.UserNotification

class NotificationSettingScreenModel(
    private val configurationRepository: ConfigurationRepository,
    callInit: Boolean = true
) : BaseScreenModel<NotificationSettingScreenModel.NotificationSettingState, Unit>(NotificationSettingState()) {
    data class NotificationSettingState(
        val getNotificationSettingsRequest: Async<ImmutableList<UserNotification>> = Uninitialized,
        val setNotificationSettingsRequest: Async<Unit> = Uninitialized,
        val currentNotificationSettings: ImmutableList<UserNotification> = persistentListOf()
    ) {
        /**
         * The button stays disabled while the working list is empty, such as before loading
         * finishes or after a failed load.
         */
        val changeAllButtonEnabled = currentNotificationSettings.isNotEmpty()

        // Enabled when nothing was loaded yet or a loaded setting differs from its current value
        val isButtonEnabled =
            if (currentNotificationSettings.isEmpty()) false
            else getNotificationSettingsRequest().run {
                // A null value means the request holds no loaded list, so any non-empty working
                // list enables the button.
                if (this == null) {
                    true
                } else {
                    if (this.isEmpty()) {
                        false
                    } else {
                        // This compares items by name. Every loaded name must also appear in the
                        // working list, or first throws. For example, loaded [A on, B off] and
                        // current [A on, B on] gives true.
                        this.any { notification ->
                            notification.isEnabled !=
                                    currentNotificationSettings.first { currentNotification -> currentNotification.name == notification.name }.isEnabled
                        }
                    }
                }
            }

        val allNotificationEnabledSwitchChecked =
            currentNotificationSettings.isNotEmpty() && currentNotificationSettings.all { it.isEnabled }
    }

    init {
        // If callInit is false, nothing loads until getNotificationSettings is called.
        if (callInit) getNotificationSettings()
    }

    fun getNotificationSettings() {
        intent(reduceOnSuspend = true) {
            async {
                // async() gives null until a list is loaded, so the working list is reset to empty
                // while loading or after a failure.
                configurationRepository.getNotificationConfiguration()
            }.execute(reducer = { async ->
                state.copy(
                    getNotificationSettingsRequest = async,
                    currentNotificationSettings = async() ?: persistentListOf()
                )
            })
        }
    }

    /**
     * This sets every item to the same value. A single change makes the all-on switch follow as a
     * derived value.
     */
    fun onAllNotificationStateChanged(isChecked: Boolean) {
        intent(reduceOnSuspend = true) {
            reduce {
                state.copy(currentNotificationSettings = state.currentNotificationSettings.map { item ->
                    item.copy(isEnabled = isChecked)
                }.toPersistentList())
            }
        }
    }

    /**
     * Items are matched here by notificationId, but the save-button check matches them by name.
     */
    fun onItemSwitchChange(notificationId: Int, isEnabled: Boolean) {
        intent(reduceOnSuspend = true) {
            reduce {
                state.copy(
                    currentNotificationSettings = state.currentNotificationSettings.map { item ->
                        if (item.notificationId == notificationId) item.copy(isEnabled = isEnabled) else item
                    }.toPersistentList()
                )
            }
        }
    }

    /**
     * On success, the snapshot is replaced with the saved list, so isButtonEnabled turns false
     * until the next edit. On failure, the old snapshot is kept, so the button stays enabled.
     */
    fun saveData() {
        welnoliaServiceProvider.logEvent(AppResources.string.analyticsSaveButtonAction)
        intent(reduceOnSuspend = true) {
            async {
                configurationRepository.setNotificationConfiguration(state.currentNotificationSettings)
            }.execute(reducer = { async ->
                state.copy(
                    getNotificationSettingsRequest = if (async is Success) Success(state.currentNotificationSettings) else state.getNotificationSettingsRequest,
                    setNotificationSettingsRequest = async
                )
            })
        }
    }
}
