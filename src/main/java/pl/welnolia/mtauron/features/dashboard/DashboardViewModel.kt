/*
 * Drives the dashboard screen. Its state starts from remote-config values read at construction,
 * and flow collectors then keep the unread-notification flag and the account information current.
 * initialize starts both collectors and two one-shot checks: a time-gated phone number dialog and
 * a notification permission request sent as a side effect. The phone dialog's next eligible time
 * is kept in the personal data store, and both checkCollectPhoneNumber and
 * dismissPhoneNumberChange overwrite it. In-app notification calls are passed on to shared helpers
 * together with the CMS repository.
 */
package pl.welnolia.mtauron.features.dashboard

import java.time.LocalDateTime
import pl.welnolia.mtauron.core.sharedPref.device.WelnoliaDeviceDataStore
import pl.welnolia.mtauron.core.sharedPref.personal.WelnoliaPersonalDataStore
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.FirebaseRemoteConfigRepository
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.domain.model.AccountInformation
import pl.welnolia.mtauron.features.common.inapp.getInApps
import pl.welnolia.mtauron.features.common.inapp.markInAppAsRead
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification
import pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace
import pl.welnolia.mtauron.features.dashboard.components.CollectPhoneNumberDialog
import reporting.ErrorReporter

/**
 * The remote-config links and flags are read only once, when the initial state is built, so later
 * remote changes don't reach an existing instance.
 */
class DashboardViewModel(
    private val notificationRepository: NotificationRepository,
    private val accountStateHelper: AccountStateHelper,
    private val cmsRepository: CMSRepository,
    private val contractRepository: ContractRepository,
    private val welnoliaPersonalDataStore: WelnoliaPersonalDataStore,
    private val welnoliaDeviceStorage: WelnoliaDeviceDataStore,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
) : BaseViewModel<DashboardState, DashboardSideEffect>(
    DashboardState(
        plannedOffAndAccidentsUrl = firebaseRemoteConfigRepository.searchPlannedOffLink,
        reportAccidentUrl = firebaseRemoteConfigRepository.reportAccidentLink,
        pokUrl = firebaseRemoteConfigRepository.openPOKWebViewUrl,
        isCalculatorAvailable = firebaseRemoteConfigRepository.isCalculatorAvailable,
        servicePhoneNumber = firebaseRemoteConfigRepository.servicePhoneString
    )
) {

    /**
     * The only side effect asks the UI to request the notification permission.
     */
    sealed class DashboardSideEffect {
        data object RequestNotificationPermission : DashboardSideEffect()
    }

    /**
     * accountInformation stays null until the account flow first emits.
     */
    data class DashboardState(
        val hasUnreadNotifications: Boolean = false,
        val plannedOffAndAccidentsUrl: String,
        val reportAccidentUrl: String,
        val accountInformation: AccountInformation? = null,
        val pokUrl: String,
        val isCalculatorAvailable: Boolean,
        val servicePhoneNumber: String,
    )

    private fun checkCollectPhoneNumber() = intent {
        val phoneChangeDialogDate = welnoliaPersonalDataStore.phoneNumberChangeDialogDate()
        /**
         * The dialog is skipped while the stored date is still in the future. For example, a
         * stored date of tomorrow returns at once and leaves the store unchanged.
         */
        if (phoneChangeDialogDate > LocalDateTime.now())
            return@intent
        /**
         * The next eligible date is written before the network call, so a failing or empty fetch
         * still pushes the next attempt 90 days ahead.
         */
        val newPhoneChangeDialog = LocalDateTime.now().plusDays(90)
        welnoliaPersonalDataStore.changePhoneNumberChangeDialogDate(newPhoneChangeDialog)
        try {
            contractRepository.getPhoneNumber().let {
                // A null or zero contract count shows no dialog, but the 90-day deferral has
                // already been stored.
                if (it.numberOfContracts != null && it.numberOfContracts > 0) {
                    addDialog(CollectPhoneNumberDialog(it.phoneNumber, it.numberOfContracts))
                }
            }
        } catch (e: Throwable) {
            // Failures are only reported. State and dialogs stay unchanged.
            ErrorReporter.instance.report(e)
        }
    }

    private fun checkNotificationPermission() = intent {
        // The permission request is posted only when the store returns false.
        val isChecked = welnoliaDeviceStorage.checkAndSetNotificationPermissionShown()
        if (!isChecked) {
            postSideEffect(DashboardSideEffect.RequestNotificationPermission)
        }
    }

    /**
     * The dialog is removed in every case. With askLater, the 90-day date written by the check is
     * replaced by 7 days, so dismissing on day 0 makes the dialog eligible again on day 7. Without
     * it, the 90-day date stays.
     */
    fun dismissPhoneNumberChange(askLater: Boolean) {
        removeDialog()
        if (askLater) {
            intent {
                val newPhoneChangeDialog = LocalDateTime.now().plusDays(7)
                welnoliaPersonalDataStore.changePhoneNumberChangeDialogDate(newPhoneChangeDialog)
            }
        }
    }

    fun getDashboardInApps(notificationPlace: NotificationPlace) {
        getInApps(notificationPlace = notificationPlace, cmsRepository = cmsRepository)
    }

    /**
     * Each call launches its own intent. The two collectors run for as long as their flows emit,
     * while the two checks finish after one pass.
     */
    fun initialize() {
        listenToNewNotifications()
        listenForAccountInformation()
        checkCollectPhoneNumber()
        checkNotificationPermission()
    }

    fun listenForAccountInformation() = intent {
        repeatOnSubscription {
            // Each emission replaces accountInformation, including a null value.
            accountStateHelper.accountInformationFlow.collect {
                reduce {
                    state.copy(accountInformation = it)
                }
            }
        }
    }

    fun listenToNewNotifications() = intent {
        repeatOnSubscription {
            // Only whether the count is above zero is kept: 3 unread gives true, 0 gives false.
            notificationRepository.unreadSize().collect {
                reduce {
                    state.copy(hasUnreadNotifications = it > 0)
                }
            }
        }
    }

    /**
     * The named cmsRepository argument resolves this call to the imported helper, so it does not
     * call itself.
     */
    fun markInAppAsRead(inAppNotification: InAppNotification) {
        markInAppAsRead(inAppNotification = inAppNotification, cmsRepository = cmsRepository)
    }


}
