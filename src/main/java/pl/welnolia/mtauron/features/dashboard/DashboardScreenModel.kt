package pl.welnolia.mtauron.features.dashboard

import pl.welnolia.mtauron.core.handlers.personalData.WelnoliaPersonalDataHandler
import pl.welnolia.mtauron.core.handlers.updatePhoneNumber.WelnoliaUpdatePhoneNumberHandler
import pl.welnolia.mtauron.core.helpers.WelnoliaDemo
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.FirebaseRemoteConfigRepository
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.domain.model.AccountInformation
import pl.welnolia.mtauron.domain.model.CustomerPhoneNumber
import pl.welnolia.mtauron.features.common.inapp.getInApps
import pl.welnolia.mtauron.features.common.inapp.markInAppAsRead
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification
import pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace
import pl.welnolia.mtauron.features.dashboard.components.CollectPhoneNumberDialog

/**
 * The URLs, email and service phone are read once here and are not refreshed later.
 */
class DashboardScreenModel(
    private val notificationRepository: NotificationRepository,
    private val accountStateHelper: AccountStateHelper,
    private val cmsRepository: CMSRepository,
    private val contractRepository: ContractRepository,
    private val updatePhoneNumberHandler: WelnoliaUpdatePhoneNumberHandler,
    welnoliaPersonalDataHandler: WelnoliaPersonalDataHandler,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    callInit: Boolean = true,
) : BaseScreenModel<DashboardScreenModel.DashboardState, Unit>(
    DashboardScreenModel.DashboardState(
        hasUnreadNotifications = false,
        plannedOffAndAccidentsUrl = firebaseRemoteConfigRepository.getSearchPlannedOffLink(),
        reportAccidentUrl = firebaseRemoteConfigRepository.getReportAccidentLink(),
        accountInformation = null,
        pokUrl = firebaseRemoteConfigRepository.getOpenPOKWebViewUrl(),
        userEmail = welnoliaPersonalDataHandler.getEmail(),
        servicePhoneNumber = firebaseRemoteConfigRepository.getServicePhoneString(),
    ),
) {

    init {
        // With callInit false nothing is subscribed and no dialog check runs; the state keeps its
        // initial values until these methods are called.
        if (callInit) {
            listenToNewNotifications()
            listenForAccountInformation()
            checkCollectPhoneNumber()
        }
    }

    private fun checkCollectPhoneNumber() {
        // Demo mode skips the prompt before the handler is asked, so the handler's own rules never
        // apply here.
        if (WelnoliaDemo.isDemo()) {
            return
        }
        if (!updatePhoneNumberHandler.showChangePhoneNumberDialog()) {
            return
        }

        intent(
            isTransitional = false,
        ) {
            try {
                val phoneNumberData: CustomerPhoneNumber = contractRepository.getPhoneNumber()
                val contracts = phoneNumberData.numberOfContracts
                // A null or zero contract count means there is nothing to change, so no dialog is
                // shown.
                if (contracts != null && contracts > 0) {
                    addDialog(
                        CollectPhoneNumberDialog(
                            value = phoneNumberData.phoneNumber,
                            amountOfContracts = contracts,
                        ),
                    )
                }
            } catch (ex: Throwable) {
                // A failed phone-number fetch is only logged; the dashboard loads without the
                // dialog and the check does not retry.
                Clog.e(DashboardScreenModel::class, ex)
            }
        }
    }

    fun dismissPhoneNumberChange(askLater: Boolean) {
        removeDialog()
        // When askLater is false the dialog is only closed and the handler is not told.
        if (askLater) {
            updatePhoneNumberHandler.askLaterChangePhoneNumberDialog()
        }
    }

    fun getDashboardInApps(notificationPlace: NotificationPlace) {
        getInApps(
            notificationPlace = notificationPlace,
            cmsRepository = cmsRepository,
        )
    }

    fun listenForAccountInformation() {
        // In demo mode nothing is collected, so accountInformation stays null for the life of this
        // model.
        if (WelnoliaDemo.isDemo()) {
            return
        }
        intent(isTransitional = false) {
            repeatOnSubscription {
                accountStateHelper.getAccountInformationFlow().collect {
                    intent(isTransitional = true) {
                        reduce {
                            // Each emission from the flow replaces accountInformation as a whole;
                            // nothing from the earlier value is kept.
                            state.copy(accountInformation = it)
                        }
                    }
                }
            }
        }
    }

    fun listenToNewNotifications() {
        intent(
            isTransitional = false,
        ) {
            repeatOnSubscription {
                notificationRepository.unreadSize().collect {
                    intent(isTransitional = true) {
                        reduce {
                            // Only the unread count matters here: 3 unread gives true, 0 gives
                            // false.
                            state.copy(hasUnreadNotifications = it > 0)
                        }
                    }
                }
            }
        }
    }

    fun markInAppAsRead(inAppNotification: InAppNotification) {
        markInAppAsRead(
            inAppNotification = inAppNotification,
            cmsRepository = cmsRepository,
        )
    }

    data class DashboardState(
        val hasUnreadNotifications: Boolean = false,
        val plannedOffAndAccidentsUrl: String,
        val reportAccidentUrl: String,
        val accountInformation: AccountInformation? = null,
        val pokUrl: String,
        val userEmail: String,
        val servicePhoneNumber: String,
    )
}
