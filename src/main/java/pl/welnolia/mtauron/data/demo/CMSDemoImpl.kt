/*
 * Demo content source with no data: every list getter returns an empty list and the mark-as-viewed
 * calls do nothing, so callers see no notifications, offers or issues.
 */
package pl.welnolia.mtauron.data.demo

import pl.welnolia.apimodels.cms.ManageOnlineMobileDtoCategoryMobileDto
import pl.welnolia.apimodels.cms.MobileInAppNotificationListItemDto
import pl.welnolia.apimodels.cms.OfferMobileDtoCategoryMobileDto
import pl.welnolia.mtauron.data.source.demo.CMSDemo

class CMSDemoImpl : CMSDemo {

    override fun getInAppNotifications(): List<MobileInAppNotificationListItemDto> = emptyList()

    /**
     * Returns Unit without recording anything, so no viewed state is kept.
     */
    override fun markInAppNotificationAsViewed() = Unit

    override fun markPushNotificationAsViewed() = Unit

    override fun getOffers(): List<OfferMobileDtoCategoryMobileDto> = emptyList()

    override fun getManageOnlineIssues(): List<ManageOnlineMobileDtoCategoryMobileDto> = emptyList()

}
