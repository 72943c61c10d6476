/*
 * Drives the dashboard screen: the starting state takes its links and calculator flag from remote
 * config, and initialize() starts the work that fills in the rest. Two long-running collectors
 * keep the unread-notification flag and the account information current through reduce. Two
 * one-off checks decide whether to add the phone-number dialog and whether to ask for notification
 * permission. Browser links and the permission request go out as platform events, and in-app
 * notification work is handed to shared helpers along with cmsRepository.
 */
package pl.welnolia.mtauron.features.main.dashboard

import kotlinx.datetime.LocalDateTime
import pl.welnolia.mtauron.core.extensions.now
import pl.welnolia.mtauron.core.extensions.plusDays
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.domain.model.AccountInformation
import pl.welnolia.mtauron.features.common.inapp.getInApps
import pl.welnolia.mtauron.features.common.inapp.markInAppAsRead
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification
import pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace
import pl.welnolia.mtauron.features.main.dashboard.components.CollectPhoneNumberDialog
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig

internal class DashboardViewModel(
    private val notificationRepository: NotificationRepository,
    private val accountStateHelper: AccountStateHelper,
    private val cmsRepository: CMSRepository,
    private val contractRepository: ContractRepository,
    private val accountDataStore: AccountDataStore,
    private val welnoliaDeviceStorage: WelnoliaDeviceDataStore,
    private val platformEventHandler: PlatformEventHandler,
    firebaseRemoteConfig: WelnoliaFirebaseRemoteConfig,
) : BaseViewModel<DashboardViewModel.DashboardState, Unit>(
        DashboardState(
            plannedOffAndAccidentsUrl = firebaseRemoteConfig.searchPlannedOffLink,
            reportAccidentUrl = firebaseRemoteConfig.reportAccidentLink,
            pokUrl = firebaseRemoteConfig.openPOKWebViewUrl,
            isCalculatorAvailable = firebaseRemoteConfig.isCalculatorAvailable
        )
    ) {
    /**
     * The three links and the calculator flag are set once, from remote config, and no reduce here
     * changes them; accountInformation stays null until the account flow first emits.
     */
    internal data class DashboardState(
        val hasUnreadNotifications: Boolean = false,
        val plannedOffAndAccidentsUrl: String,
        val reportAccidentUrl: String,
        val accountInformation: AccountInformation? = null,
        val pokUrl: String,
        val isCalculatorAvailable: Boolean
    )

    /**
     * Starts both state collectors and both one-off checks; the screen depends on this call for
     * its unread flag and account data, which otherwise keep their defaults.
     */
    fun initialize() {
        listenToNewNotifications()
        listenForAccountInformation()
        checkCollectPhoneNumber()
        checkNotificationPermission()
    }

    private fun checkCollectPhoneNumber() {
        intent(true) {
            // An account logged out before this check ran (a logout tapped as the dashboard opens) has no
            // stored data: the store throws, and the check ends instead of the app.
            val showDialogDate = runCatching { accountDataStore.phoneNumberChangeDialogDate() }.getOrElse { return@intent }

            // A stored date still in the future means the dialog was shown or postponed recently,
            // so nothing is fetched.
            if (showDialogDate > LocalDateTime.now()) return@intent

            // przesuwamy o 90 dni, przy wyświetleniu
            val nextCheck = LocalDateTime.now().plusDays(90)
            // The next date is saved before the phone number is fetched, so a failed fetch or zero
            // contracts still waits 90 days. If saving fails, the check stops, so the dialog never
            // appears without its postponement stored.
            runCatching { accountDataStore.changePhoneNumberChangeDialogDate(nextCheck) }.onFailure { return@intent }

            try {
                val phoneNumber = contractRepository.getPhoneNumber()
                // A null contract count counts as 0, so the dialog needs at least one contract; a
                // count of 2 shows it, null or 0 does not.
                if ((phoneNumber.numberOfContracts ?: 0) > 0) {
                    addDialog(CollectPhoneNumberDialog(phoneNumber.phoneNumber, phoneNumber.numberOfContracts ?: 0))
                }
            } catch (e: Throwable) {
                //nic, nie wyświetlamy alertu
            }
        }
    }

    private fun checkNotificationPermission() {
        intent(true) {
            // The permission request is pushed only when this call returns false.
            if (!welnoliaDeviceStorage.checkAndSetNotificationPermissionShown()) {
                platformEventHandler.pushEvent(PlatformEvent.RequestNotificationPermission)
            }
        }
    }

    fun listenToNewNotifications() {
        intent(true) {
            repeatOnSubscription {
                notificationRepository.unreadSize().collect {
                    // Any positive count sets the flag: 3 unread gives true, 0 gives false.
                    reduce { state.copy(hasUnreadNotifications = it > 0) }
                }
            }
        }
    }

    fun listenForAccountInformation() {
        intent(true) {
            repeatOnSubscription {
                accountStateHelper.getAccountInformationFlow().collect { accountInformation ->
                    reduce { state.copy(accountInformation = accountInformation) }
                }
            }
        }
    }

    /**
     * The dialog is always removed. Choosing to change the number replaces the 90-day date saved
     * at display with one only 7 days away, so the dialog can return sooner; declining keeps the
     * 90-day date.
     */
    fun dismissPhoneNumberChange(changeNumber: Boolean) {
        removeDialog()
        if (changeNumber) {
            intent(true) {
                accountDataStore.changePhoneNumberChangeDialogDate(LocalDateTime.now().plusDays(7))
            }
        }
    }

    fun startUrlInBrowser(url: String) {
        platformEventHandler.pushEvent(PlatformEvent.OpenBrowser(url))
    }

    fun getDashboardInApps(notificationPlace: NotificationPlace) = getInApps(notificationPlace, cmsRepository)

    fun markInAppAsRead(inAppNotification: InAppNotification) { markInAppAsRead(inAppNotification, cmsRepository) }

}
