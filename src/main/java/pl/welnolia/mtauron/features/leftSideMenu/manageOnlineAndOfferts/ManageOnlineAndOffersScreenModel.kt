/*
 * Drives a screen that lists items for either online management or offers, keeping the item type,
 * the async load result and an optional category id whose dialog should open once data arrives. On
 * construction it can start loading and fetch in-app notifications for the matching place. getData
 * asks the use case for the state's type, opens the dialog for the requested id if found, and then
 * stores the result. State may also start from parameters' initial data as an already successful
 * request.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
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

class ManageOnlineAndOffersScreenModel(
    private val manageOnlineAndOffersUseCase: ManageOnlineAndOffersUseCase,
    private val cmsRepository: CMSRepository,
    parameters: ManageOnlineAndOffersParameters,
    callInit: Boolean = true
) : BaseScreenModel<ManageOnlineAndOffersScreenModel.ManageOnlineState, Unit>(
    initialState = ManageOnlineState(parameters),
) {
    init {
        // With callInit false nothing is loaded, and state stays exactly as built from parameters.
        if (callInit) {
            getData()
            // The exhaustive when maps each type to its notification place, so a new type needs a
            // branch here.
            val place = when (parameters.type) {
                ManageOnlineOffersType.MANAGE_ONLINE -> NotificationPlace.MANAGE_ONLINE
                ManageOnlineOffersType.OFFERS -> NotificationPlace.OFFERS
            }
            getInApps(place, cmsRepository)
        }
    }

    data class ManageOnlineState(
        val type: ManageOnlineOffersType,
        val offersRequest: Async<ManageOnlineAndOffersRequestModel> = Uninitialized,
        val initialDialogCategoryId: Int?
    ) {
        /**
         * Non-null initialData becomes a Success with GRANTED consent, while null leaves the
         * request Uninitialized.
         */
        constructor(parameters: ManageOnlineAndOffersParameters) : this(
            type = parameters.type,
            offersRequest = when (parameters.initialData) {
                null -> Uninitialized
                else -> Success(
                    ManageOnlineAndOffersRequestModel(
                        consentStatus = ConsentStatus.GRANTED,
                        parameters.initialData
                    )
                )
            },
            initialDialogCategoryId = parameters.initialDialogCategoryId
        )
    }

    fun getData() {
        intent(preventMultipleExecutions = true) {
            async {
                val result = manageOnlineAndOffersUseCase(state.type)
                val issueId = state.initialDialogCategoryId
                if (issueId != null) {
                    // open the dialog of the issue requested on entry, if it exists
                    val catIssues = result.data.map { cat -> cat.objects }.flatten()
                    val issue = catIssues.firstOrNull { catIssue -> catIssue.id == issueId }
                    issue?.let { issueFound ->
                        addDialog(
                            ManageOnlineAndOffersDialog(
                                issueFound
                            )
                        )
                    }
                }
                // Returning the result makes it the value that execute stores in offersRequest.
                result
            }.execute(state.offersRequest) {
                state.copy(
                    offersRequest = it,
                    initialDialogCategoryId = if (it is Success) null else state.initialDialogCategoryId
                )
            }
        }
    }

    fun markInAppAsRead(inAppNotification: InAppNotification) {
        // With two arguments this resolves to the imported function, not to this method.
        markInAppAsRead(inAppNotification, cmsRepository)
    }
}
