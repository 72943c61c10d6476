package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model

import pl.welnolia.mtauron.domain.model.ConsentStatus
import v7.b_2

/**
 * The star projection leaves the element type of data unfixed here.
 */
data class ManageOnlineAndOffersRequestModel(
    val consentStatus: ConsentStatus,
    val data: b_2<*>
)
