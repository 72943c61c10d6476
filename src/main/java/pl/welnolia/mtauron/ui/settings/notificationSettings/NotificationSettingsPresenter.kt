/*
 * Runs the notification settings screen: it loads settings from the data source on an IO thread,
 * shows them on the main thread and keeps a deep-copied baseline to compare against. View streams
 * edit the counter notification, which is the first setting with children, and set
 * isAnyDataChanged, whose observer enables or disables the save button. Saving moves the counter's
 * child out to a top-level entry before sending. Back compares the baseline with the current list
 * to choose between a warning and closing. Every subscription is added to
 * subscriptionCompositeDisposable.
 */
package pl.welnolia.mtauron.ui.settings.notificationSettings

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlin.properties.Delegates
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.notification.UserNotificationDto

class NotificationSettingsPresenter(private val dataSourceProvider: DataSourceProvider) :
        BasePresenter<NotificationSettingsView>() {

    /**
     * When true at load time, the counter is enabled and saved at once. A successful save then
     * keeps the screen open, and either save result resets this flag to false.
     */
    var shouldAutomaticallyEnableReadingNotification = false
    var notificationSettings: MutableList<UserNotificationDto> = mutableListOf()
    /**
     * Built from copies of each entry and of each child, so in-place edits such as
     * handleCounterDay leave this baseline unchanged.
     */
    var originalNotification: List<UserNotificationDto> = listOf()
    /**
     * The observable delegate calls the handler on every assignment, even when the value is
     * unchanged, so the save button state is pushed to the view each time.
     */
    var isAnyDataChanged: Boolean by Delegates.observable(false) { _, _, newValue ->
        view?.changeSaveButtonEnable(newValue)
    }

    private fun handleBackClicked() {
        if (!originalNotification.deepEqualTo(notificationSettings)) {
            view?.showDataNotSavedView()
        } else {
            view?.closeView()
        }
    }

    /**
     * Pairs entries by position and compares id, isEnabled, the day and the children, so a
     * reordered list counts as changed. The same instance is equal without checking.
     */
    fun Collection<UserNotificationDto>.deepEqualTo(other: Collection<UserNotificationDto>): Boolean {
        if (this !== other) {
            // This size check is needed because zip stops at the shorter list, so [A] against [A,
            // B] would otherwise compare as equal.
            if (size != other.size) {
                return false
            }

            return asSequence()
                    .zip(other.asSequence())
                    .map { it.first.id == it.second.id && it.first.isEnabled == it.second.isEnabled &&
                            it.first.notificationDay == it.second.notificationDay &&
                            it.first.children.orEmpty().deepEqualTo(it.second.children.orEmpty()) }
                    .contains(false)
                    .not()
        }
        return true
    }

    fun downloadNotificationStatus() {
        dataSourceProvider.dataSource
                .getNotificationSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A mutable copy is needed so that setCounterNotification can replace an entry
                    // by its index.
                    notificationSettings = it.toMutableList()

                    if (shouldAutomaticallyEnableReadingNotification) {
                        val counterNotification = notificationSettings.find { !it.children.isNullOrEmpty() }
                        // This edits the entry in place before the snapshot below is taken, so the
                        // auto-enabled state becomes part of the baseline rather than an unsaved
                        // change.
                        counterNotification?.apply { isEnabled = true }
                        updateNotificationSettings(notificationSettings)
                    }

                    view?.setNotificationStatus(notificationSettings)
                    // Reset after the list is shown, so the save button starts disabled.
                    isAnyDataChanged = false
                    originalNotification = notificationSettings.map { it.copy(children = it.children?.map { child -> child.copy() }?.toMutableList()) }.toMutableList()
                }, {

                })
                .addTo(subscriptionCompositeDisposable)

    }

    /**
     * A null value clears the day. The setting is marked as changed even when there is no counter
     * or no child to edit.
     */
    fun handleCounterDay(integer: Int?) {
        getCounterNotification()?.children?.firstOrNull()?.notificationDay = integer
        isAnyDataChanged = true
    }

    fun setCounterNotification(counterNotification: UserNotificationDto) {
        val idx = notificationSettings
                .indexOfFirst { !it.children.isNullOrEmpty() }

        notificationSettings[idx] = counterNotification

        // The replaced entry is treated as unchanged, so the save button is disabled.
        isAnyDataChanged = false
    }

    /**
     * Each call needs an attached view, because a null view means that stream is never subscribed.
     */
    fun subscribeUIEvents() {
        view?.saveButtonClicked()
                ?.subscribe {
                    view?.getNotificationSettingsList()?.
                            toMutableList()?.
                            apply {
                                // The presenter's counter entry is appended to the end of whatever
                                // list the view returns.
                                getCounterNotification()?.also { add(it) }
                            }?.apply {
                                updateNotificationSettings(this)
                            }
                }?.addTo(subscriptionCompositeDisposable)

        view?.settingsCheckBoxChangedObservable()?.subscribe {
            isAnyDataChanged = true
        }?.addTo(subscriptionCompositeDisposable)

        view?.backClicked()
                ?.subscribe {
                    handleBackClicked()
                }?.addTo(subscriptionCompositeDisposable)

        view?.onChooseDayClicked()?.subscribe {
            view?.toggleDayListVisibility()
        }?.addTo(subscriptionCompositeDisposable)

        view?.toggleCounterNotification()?.subscribe {
            isAnyDataChanged = true
            getCounterNotification()?.isEnabled = it
            view?.handlePersonalizedSection(it)
        }?.addTo(subscriptionCompositeDisposable)

        view?.toggleCounterPersonalizedNotification()?.subscribe {
            isAnyDataChanged = true
            getCounterNotification()?.children?.firstOrNull()?.isEnabled = it
            view?.handleDaySection(it)
        }?.addTo(subscriptionCompositeDisposable)
    }

    // The counter notification is the first setting that has children.
    private fun getCounterNotification(): UserNotificationDto? =
            notificationSettings.find { !it.children.isNullOrEmpty() }

    fun updateNotificationSettings(settings: List<UserNotificationDto>) {
        // The shallow copies let the counter's children be cleared below without touching
        // notificationSettings. For example, [A, C(children=[c1])] is sent as [A, C(children=[]),
        // c1].
        val toUpdate = settings.map { it.copy() }.toMutableList()
        val counterNotification = toUpdate.find { !it.children.isNullOrEmpty() }
        // The counter's child is sent as a top-level entry instead of nested.
        counterNotification?.apply {
            // Only the last child is moved out. With a single child, that is the same entry the
            // day and personalized toggles edit through firstOrNull.
            children?.lastOrNull()?.also { toUpdate.add(it) }
            children = mutableListOf()
        }

        dataSourceProvider.dataSource
                .sendNotificationSettings(toUpdate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            isAnyDataChanged = false
                            view?.showDataCorrectlyUpdated()
                            // A manual save closes the screen, while an auto-enable save leaves it
                            // open.
                            if (!shouldAutomaticallyEnableReadingNotification) {
                                view?.closeView()
                            }
                            shouldAutomaticallyEnableReadingNotification = false
                        },
                        {
                            // A failed auto-enable save clears the flag too, so a later manual
                            // save closes the screen.
                            shouldAutomaticallyEnableReadingNotification = false
                        }).addTo(subscriptionCompositeDisposable)
    }

}
