/*
 * Defines the contract the presenter drives. The view supplies Rx streams for clicks and toggles
 * and returns the edited list, and it takes commands to show data, enable saving, show sections,
 * confirm or close.
 */
package pl.welnolia.mtauron.ui.settings.notificationSettings

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.notification.UserNotificationDto

interface NotificationSettingsView : MvpView {

    fun handleDaySection(state: Boolean)

    fun handlePersonalizedSection(state: Boolean)

    fun changeSaveButtonEnable(enabled: Boolean)

    fun backClicked(): Observable<Any>

    fun settingsCheckBoxChangedObservable(): Observable<Any>

    fun getNotificationSettingsList(): List<UserNotificationDto>

    fun setNotificationStatus(notificationSettings: List<UserNotificationDto>)

    fun showDataCorrectlyUpdated()

    /**
     * The only nullable stream here; when it is null, the presenter skips the save subscription.
     */
    fun saveButtonClicked(): Observable<Any>?

    fun closeView()

    fun showDataNotSavedView()

    fun onChooseDayClicked(): Observable<Any>

    fun toggleDayListVisibility()

    fun toggleCounterNotification(): Observable<Boolean>

    fun toggleCounterPersonalizedNotification(): Observable<Boolean>


}
