/*
 * Android screen where the user edits which notifications they receive, acting as the view for an
 * injected presenter. onCreate reads the launch bundle, attaches the view, subscribes the
 * presenter to UI events, then wires the list and the all-notifications switch. Each onResume asks
 * the presenter for statuses, which come back through setNotificationStatus. Settings without
 * children fill the main list, while a setting with children drives a separate counter section
 * with two switches and a day picker. User actions reach the presenter as observables and
 * subjects, and the presenter is detached in onDestroy.
 */
package pl.welnolia.mtauron.ui.settings.notificationSettings

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject

import io.reactivex.Observable

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.base.dialogs.ConfirmationDialog
import pl.welnolia.mtauron.core.utils.android.isVisible
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.core.utils.android.switchVisibilityWithGone
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.data.model.notification.NotificationType
import pl.welnolia.mtauron.data.model.notification.UserNotificationDto
import pl.welnolia.mtauron.ui.archive.usageHistory.filter.adapter.DateFilterAdapter
import pl.welnolia.mtauron.ui.settings.notificationSettings.adapter.NotificationSettingsAdapter
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.view.ChooseDateFilterView
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding2.widget.RxCompoundButton

class NotificationSettingsActivity : LoadingActivity(), NotificationSettingsView {

    /**
     * Reused each time showDataNotSavedView runs.
     */
    private val confirmationDialog by inject<ConfirmationDialog>()
    val presenter: NotificationSettingsPresenter by inject()

    /**
     * Re-emits every adapter selectionChanged event so the presenter can react to edits in the
     * list.
     */
    private val notificationSettingsCheckBoxChanged: PublishSubject<Any> = PublishSubject.create<Any>()
    /**
     * Back presses go here instead of closing the screen; the screen only closes through
     * closeView.
     */
    private val backClicked: PublishSubject<Any> = PublishSubject.create<Any>()
    /**
     * Lazy because findViewById only works after setContentView in onCreate.
     */
    override val layoutToBlur: View by lazy { findViewById<ConstraintLayout>(R.id.activityNotificationSettingsContainer) }

    private var settingsAdapter: NotificationSettingsAdapter = NotificationSettingsAdapter()

    /**
     * Kept so the previous day-click subscription can be dropped when the day adapter is rebuilt
     * on each status load.
     */
    private var dayClickDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_settings)
        // Runs before attachView so the presenter's flag is already set when it attaches and
        // subscribes.
        readBundle()
        presenter.attachView(this)
        // Comes after setContentView because the view observables it may request, such as
        // saveButtonClicked, look up widgets by id.
        presenter.subscribeUIEvents()

        setupListAdapter()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onBackPressed() {
        // super.onBackPressed is deliberately not called here, so the presenter decides whether to
        // close or warn about unsaved data.
        backClicked.onNext(Any())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so statuses reload whenever the user returns to the screen.
        presenter.downloadNotificationStatus()
    }

    override fun setNotificationStatus(notificationList: List<UserNotificationDto>) {
        settingsAdapter.updateNotificationSettings(notificationList.filterSettings())
        // Checks the full list, parents included, so one disabled item anywhere leaves the all
        // switch as it was; it is never set to false here.
        selectAllIfNeeded(notificationList)
        findViewById<RecyclerView>(R.id.activityNotificationSettingsSomeList).adapter = settingsAdapter
        // Runs after the main list is filled, since it may change the counter switches that the
        // all-switch logic reads.
        handleSpecialNotification(notificationList)
    }


    override fun closeView() {
        super.onBackPressed()
    }

    override fun getNotificationSettingsList(): List<UserNotificationDto> = settingsAdapter.settings


    override fun showDataNotSavedView() {
        // Confirming the dialog closes the screen; animation and texts are applied after show is
        // called.
        confirmationDialog.show(fragmentManager) { closeView() }
        confirmationDialog.setAnimation(SAVE_NOTIFICATION_ANIMATION_FILENAME)
        confirmationDialog.setDialogText(
                getString(R.string.changesNotSavedTitle),
                getString(R.string.changesNotSavedAcceptButton),
                getString(R.string.changesNotSavedText)
        )
    }

    override fun settingsCheckBoxChangedObservable(): PublishSubject<Any> = notificationSettingsCheckBoxChanged

    override fun showDataCorrectlyUpdated() {
        showToast(R.string.dataSavedToastText)
    }

    override fun handleDaySection(visible: Boolean) {
        val layout = findViewById<ConstraintLayout>(R.id.notificationSettingsViewDayLayout)
        layout.switchVisibilityWithGone(visible)
        // When the day section is visible the helper keeps its space as invisible; otherwise it is
        // removed with gone.
        if (visible) findViewById<ConstraintLayout>(R.id.notificationSettingsDayLayoutHelper).setInvisible() else findViewById<ConstraintLayout>(R.id.notificationSettingsDayLayoutHelper).setGone()
    }

    override fun handlePersonalizedSection(enabled: Boolean) {
        if (enabled) findViewById<TextView>(R.id.notificationsSettingsViewChooseDateOptionText).setTextColor(resources.getColor(R.color.black_27))
        else  findViewById<TextView>(R.id.notificationsSettingsViewChooseDateOptionText).setTextColor(resources.getColor(R.color.pale_purple))

        findViewById<Switch>(R.id.notificationsSettingsViewChooseDateOptionSwitch).isEnabled = enabled
        // Asks the adapter to recheck its selection, which can emit allNotificationSelection and
        // update the all switch.
        settingsAdapter.checkIsAllNotificationSelected()
    }

    override fun onChooseDayClicked(): Observable<Any> = findViewById<ChooseDateFilterView>(R.id.notificationsSettingsViewChooseNotificationDateList).onShowDatesClicked

    private fun setupListAdapter() {
        findViewById<RecyclerView>(R.id.activityNotificationSettingsSomeList).apply {
            layoutManager = LinearLayoutManager(this@NotificationSettingsActivity)
            adapter = settingsAdapter.apply {
                allNotificationSelection.subscribe {
                    // The all switch is on only if the adapter reports everything selected and the
                    // counter switch passes; for example, adapter true with the counter section
                    // hidden gives true.
                    this@NotificationSettingsActivity.findViewById<Switch>(R.id.notificationsSettingsViewAllNotificationSwitch).isChecked = it && isCounterNotificationSelected()
                }
                selectionChanged.subscribe {
                    notificationSettingsCheckBoxChanged.onNext(it)
                }
            }
        }
    }

    private fun setupListeners() {
        // A click listener rather than a checked-change listener, so setting isChecked in code
        // never triggers selectAll.
        findViewById<Switch>(R.id.notificationsSettingsViewAllNotificationSwitch).setOnClickListener {
            val checked = findViewById<Switch>(R.id.notificationsSettingsViewAllNotificationSwitch).isChecked
            settingsAdapter.selectAll(checked)
            // The counter switches follow the all switch only when their section is shown.
            if (findViewById<ConstraintLayout>(R.id.activityNotificationSettingsCounterLayoutParent).isVisible()) {
                handlePersonalizedSection(checked)
                findViewById<Switch>(R.id.notificationsSettingsViewReadingNotificationSwitch).isChecked = checked
            }
        }
    }

    private fun isCounterNotificationSelected(): Boolean {
        val isVisible = findViewById<ConstraintLayout>(R.id.activityNotificationSettingsCounterLayoutParent).isVisible()
        // A hidden counter section counts as selected so it cannot hold the all switch off.
        return if (isVisible) findViewById<Switch>(R.id.notificationsSettingsViewReadingNotificationSwitch).isChecked
        else true
    }

    // Only settings without children are shown in the main list
    private fun List<UserNotificationDto>.filterSettings(): List<UserNotificationDto> =
            filterNot { it.children.isNullOrEmpty().not() }

    /**
     * Uses the same predicate as the filterSettings extension defined just above it, so any parent
     * it finds is one the main list left out.
     */
    private fun List<UserNotificationDto>.hasChildren(): Boolean = any { it.children.isNullOrEmpty().not() }


    override fun changeSaveButtonEnable(enabled: Boolean) {
        findViewById<Button>(R.id.notificationsSettingsViewSaveButton).isEnabled = enabled
    }

    override fun saveButtonClicked(): Observable<Any>? = findViewById<Button>(R.id.notificationsSettingsViewSaveButton).clickWithThrottle()
            ?.map {
                // Logs an analytics event on each throttled click before the click reaches the
                // presenter.
                logFirebaseEvent(R.string.analyticsSaveButtonAction)
                Observable.just(Unit)
            }

    override fun backClicked() = backClicked

    /**
     * RxBinding checkedChanges emits the switch's current state on subscribe, then every change.
     */
    override fun toggleCounterNotification(): Observable<Boolean> = RxCompoundButton.checkedChanges(findViewById<Switch>(R.id.notificationsSettingsViewReadingNotificationSwitch))
    override fun toggleCounterPersonalizedNotification(): Observable<Boolean> = RxCompoundButton.checkedChanges(findViewById<Switch>(R.id.notificationsSettingsViewChooseDateOptionSwitch))

    override fun toggleDayListVisibility() {
        findViewById<RecyclerView>(R.id.notificationsSettingsViewChooseNotificationDateListContent).switchVisibilityWithGone()
    }

    private fun readBundle() {
        // True only when the extra "bundle" exists and holds SendUsage under NOTIFICATION_TYPE; a
        // missing bundle yields null and so false.
        presenter.shouldAutomaticallyEnableReadingNotification = intent.getBundleExtra("bundle")?.getSerializable(NOTIFICATION_TYPE) == NotificationType.SendUsage
    }

    private fun selectAllIfNeeded(list: List<UserNotificationDto>) {
        val allSettingsEnabled = list.all { it.isEnabled }
        if (allSettingsEnabled) findViewById<Switch>(R.id.notificationsSettingsViewAllNotificationSwitch).isChecked = true
    }


    private fun handleSpecialNotification(list: List<UserNotificationDto>) {
        // Parents with children; first() below cannot fail because hasChildren uses the same test
        // and guarantees at least one.
        val settings = list.filterNot { it.children.isNullOrEmpty() }

        if (list.hasChildren()) {
            findViewById<ConstraintLayout>(R.id.activityNotificationSettingsCounterLayoutParent).show()
            // A new adapter is created on every load and then filled with days 1 to 25.
            setupCounterNotificationDayAdapter()
            (findViewById<RecyclerView>(R.id.notificationsSettingsViewChooseNotificationDateListContent).adapter as? DateFilterAdapter)?.updateDates(getDays())
            // Only the first parent with children drives the counter section.
            setupChosenDaySection(settings.first())
        }
    }

    private fun setupCounterNotificationDayAdapter() {
        DateFilterAdapter().let {
            // Drops the previous adapter's day-click subscription from uiSubscriptionComposite
            // before subscribing to the new adapter.
            dayClickDisposable?.let { old -> uiSubscriptionComposite.remove(old) }
            dayClickDisposable = it.onDateClick
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { setNotificationDay(it) }.addTo(uiSubscriptionComposite)

            findViewById<RecyclerView>(R.id.notificationsSettingsViewChooseNotificationDateListContent).apply {
                layoutManager = LinearLayoutManager(this@NotificationSettingsActivity, LinearLayoutManager.VERTICAL, false)
                adapter = it
            }
        }
    }

    private fun setupChosenDaySection(dto: UserNotificationDto) {
        findViewById<Switch>(R.id.notificationsSettingsViewReadingNotificationSwitch).isChecked = dto.isEnabled
        // Reflects the first child; with no children the personalized switch is off.
        findViewById<Switch>(R.id.notificationsSettingsViewChooseDateOptionSwitch).isChecked = dto.children?.firstOrNull()?.isEnabled ?: false
        // With no child or no notificationDay the picker shows DEFAULT_DAY, so null children give
        // "15".
        findViewById<ChooseDateFilterView>(R.id.notificationsSettingsViewChooseNotificationDateList).date = (dto.children?.firstOrNull()?.notificationDay
                ?: DEFAULT_DAY).toString()
        presenter.setCounterNotification(dto)
    }

    private fun setNotificationDay(date: String) {
        // Shows the picked day, collapses the list, then passes the day to the presenter as a
        // number.
        findViewById<ChooseDateFilterView>(R.id.notificationsSettingsViewChooseNotificationDateList).date = date
        findViewById<RecyclerView>(R.id.notificationsSettingsViewChooseNotificationDateListContent).setGone()
        // The day strings come from getDays(), so toInt() parses "1".."25".
        presenter.handleCounterDay(date?.toInt())
    }

    private fun getDays(): List<String> {
        val days = arrayListOf<String>()

        // i runs 0 to 24, giving "1" to "25".
        for (i in 0 until DAY_LIST_SIZE) days.add((i + 1).toString())

        return days
    }

    companion object {
        /**
         * Day shown when the counter setting has no stored day.
         */
        const val DEFAULT_DAY = 15
        /**
         * Number of selectable days, starting at 1.
         */
        const val DAY_LIST_SIZE = 25
        /**
         * Key of the serializable NotificationType read from the launch bundle.
         */
        const val NOTIFICATION_TYPE = "mainActionLinkNotificationPlace"
        /**
         * Animation file shown in the unsaved-changes dialog.
         */
        const val SAVE_NOTIFICATION_ANIMATION_FILENAME = "saveNotificationAnimation.json"
    }
}
