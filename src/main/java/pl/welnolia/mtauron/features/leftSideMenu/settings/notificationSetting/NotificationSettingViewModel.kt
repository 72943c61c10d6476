/*
 * Holds the on/off state of notification types for a settings screen. It loads the stored
 * configuration into both a request result and an editable working copy. Switch events rewrite
 * only the working copy, and saving sends the working copy back through the repository. Every
 * change goes through intent and reduce on NotificationSettingState, whose derived flags compare
 * the working copy with the last loaded list. initialize should run first, because the switches
 * only change items that have already been loaded.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.models.UserNotification

class NotificationSettingViewModel(
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
    private val configurationRepository: ConfigurationRepository,
) : BaseViewModel<NotificationSettingViewModel.NotificationSettingState, Unit>(NotificationSettingState()) {

    fun initialize() {
        getNotificationSettings()
    }

    /**
     * Sets every loaded item to the same value, so toggling the master switch off turns all items
     * off; an empty list stays empty.
     */
    fun onAllNotificationStateChanged(isChecked: Boolean) {
        intent(true) {
            reduce {
                val allItemChanged =
                    state.currentNotificationSettings.map { item ->
                        item.copy(isEnabled = isChecked)
                    }.toImmutableList()
                state.copy(currentNotificationSettings = allItemChanged)
            }
        }
    }

    /**
     * Only items whose notificationId matches are replaced; an unknown id leaves the list
     * unchanged, and duplicate ids are all updated.
     */
    fun onItemSwitchChange(notificationId: Int, isEnabled: Boolean) {
        intent(true) {
            reduce {
                val copyItems =
                    state.currentNotificationSettings.map { currentItem ->
                        if (currentItem.notificationId == notificationId) {
                            currentItem.copy(isEnabled = isEnabled)
                        } else {
                            currentItem
                        }
                    }.toImmutableList()
                state.copy(currentNotificationSettings = copyItems)
            }
        }
    }

    fun saveData() {
        // The analytics event is logged before the save starts, so it is recorded even when the
        // save fails.
        welnoliaFirebaseProvider.logEvent("Zapisz")
        intent(true) {
            async {
                configurationRepository.setNotificationConfiguration(state.currentNotificationSettings)
            }.execute { request ->
                // After a successful save the saved settings become the new reference for change detection
                val getRequest = if (request is Success) {
                    val currentSettings = state.currentNotificationSettings
                    Success(currentSettings)
                } else {
                    // On failure or while loading, the previous loaded list stays the reference,
                    // so unsaved differences keep the save button enabled.
                    state.getNotificationSettingsRequest
                }
                state.copy(getNotificationSettingsRequest = getRequest, setNotificationSettingsRequest = request)
            }
        }
    }

    fun getNotificationSettings() {
        intent(true) {
            async {
                configurationRepository.getNotificationConfiguration()
            }.execute { notificationSettings ->
                state.copy(
                    getNotificationSettingsRequest = notificationSettings,
                    currentNotificationSettings = notificationSettings() ?: persistentListOf()
                )
            }
        }
    }

    data class NotificationSettingState(
        val getNotificationSettingsRequest: Async<ImmutableList<UserNotification>> = Uninitialized,
        val setNotificationSettingsRequest: Async<Unit> = Uninitialized,
        val currentNotificationSettings: ImmutableList<UserNotification> = persistentListOf()
    ) {
        /**
         * These flags are computed once per state instance, so each copy recomputes them. For the
         * save button, loaded [A on, B off] and current [A on, B on] differ at B, giving true;
         * before a loaded value exists, the elvis gives true.
         */
        val changeAllButtonEnabled =
            currentNotificationSettings.isNotEmpty()

        // Enabled when any setting differs from the loaded one
        val isButtonEnabled =
            currentNotificationSettings.isNotEmpty() && getNotificationSettingsRequest()?.any { settings -> settings.isEnabled != currentNotificationSettings.first { x -> x.name == settings.name }.isEnabled } ?: true
        /**
         * Checking for an empty list first keeps the master switch off, because all on an empty
         * list would return true.
         */
        val allNotificationEnabledSwitchChecked =
            currentNotificationSettings.isNotEmpty() && currentNotificationSettings.all { it.isEnabled }
    }
}
