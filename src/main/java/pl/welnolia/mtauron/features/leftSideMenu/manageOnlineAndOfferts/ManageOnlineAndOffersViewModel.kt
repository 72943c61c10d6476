/*
 * Holds the screen state, loading consent-gated content through the use case into offersRequest
 * and in-app notifications for the place matching the type. When the parameters carry a category
 * id, getData opens that category's dialog once the matching object is found. initialize starts
 * both loads. Browser opening and read-marking are passed on to the platform event handler and the
 * CMS repository.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts

import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.domain.model.ConsentStatus
import pl.welnolia.mtauron.features.common.inapp.getInApps
import pl.welnolia.mtauron.features.common.inapp.markInAppAsRead
import pl.welnolia.mtauron.features.common.inapp.models.InAppNotification
import pl.welnolia.mtauron.features.common.inapp.models.NotificationPlace
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components.ManageOnlineAndOffersDialog
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineAndOffersRequestModel
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType

internal class ManageOnlineAndOffersViewModel(
    private val manageOnlineAndOffersUseCase: ManageOnlineAndOffersUseCase,
    private val cmsRepository: CMSRepository,
    private val platformEventHandler: PlatformEventHandler,
    parameters: ManageOnlineAndOffersParameters
) : BaseViewModel<ManageOnlineAndOffersViewModel.ManageOnlineState, Unit>(ManageOnlineState(parameters)) {

    fun getData() = intent(true) {
        val offer = async(this) {
            val offer = manageOnlineAndOffersUseCase(state.type)
            // Searches the objects of every data entry as one flattened list and takes the first
            // id match. If nothing matches, or consent was not granted and the list is empty, no
            // dialog is added.
            state.initialDialogCategoryId?.let { id ->
                val initial =
                    offer.data.flatMap { it.objects }.firstOrNull { it.id == id }
                initial?.let { addDialog(ManageOnlineAndOffersDialog(it)) }
            }
            offer
        }
        // The previous offersRequest is passed in, and the reducer writes each new request state
        // back. The category id is cleared only on Success, so after a failure a later getData
        // call can still open the dialog.
        offer.execute(state.offersRequest) { request ->
            state.copy(
                offersRequest = request,
                // Consume initial dialog after request completes
                initialDialogCategoryId = if (request is Success) null else state.initialDialogCategoryId
            )
        }
    }

    fun initialize() {
        getData()
        getInApps(
            when (val type = currentState.type) {
                ManageOnlineOffersType.MANAGE_ONLINE -> NotificationPlace.MANAGE_ONLINE
                ManageOnlineOffersType.OFFERS -> NotificationPlace.OFFERS
            },
            cmsRepository
        )
    }

    fun markInAppAsRead(inAppNotification: InAppNotification) {
        markInAppAsRead(inAppNotification, cmsRepository)
    }

    fun startUrlInBrowser(url: String) {
        platformEventHandler.pushEvent(
            PlatformEvent.OpenBrowser(url)
        )
    }

    /**
     * The type is fixed for the life of the view model. initialDialogCategoryId is non-null only
     * until a load succeeds.
     */
    data class ManageOnlineState(
        val type: ManageOnlineOffersType,
        val offersRequest: Async<ManageOnlineAndOffersRequestModel> = Uninitialized,
        val initialDialogCategoryId: Int?
    ) {
        /**
         * Initial data from the parameters becomes an immediate Success with GRANTED consent, so
         * no consent check is made for it. Without initial data the request starts as
         * Uninitialized.
         */
        constructor(parameters: ManageOnlineAndOffersParameters) : this(
            type = parameters.type,
            offersRequest = parameters.initialData?.let {
                Success(
                    ManageOnlineAndOffersRequestModel(
                        ConsentStatus.GRANTED,
                        it
                    )
                )
            } ?: Uninitialized,
            initialDialogCategoryId = parameters.initialDialogCategoryId
        )
    }
}
