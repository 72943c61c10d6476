package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model

import pl.welnolia.mtauron.domain.model.ConsentStatus
import kotlinx.collections.immutable.ImmutableList

/**
 * data holds the categories of offers or manage-online issues shown on the screen.
 */
data class ManageOnlineAndOffersRequestModel(
    val consentStatus: ConsentStatus,
    val data: ImmutableList<ManageOnlineOffersCategory>
)
