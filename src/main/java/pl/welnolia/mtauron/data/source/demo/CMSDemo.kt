/*
 * Declares read-only lists of offers, in-app notifications and online-management categories, plus
 * two notification mark-as-viewed operations.
 */
package pl.welnolia.mtauron.data.source.demo

import pl.welnolia.apimodels.cms.ManageOnlineMobileDtoCategoryMobileDto
import pl.welnolia.apimodels.cms.MobileInAppNotificationListItemDto
import pl.welnolia.apimodels.cms.OfferMobileDtoCategoryMobileDto

internal interface CMSDemo {

    val offers: List<OfferMobileDtoCategoryMobileDto>
    val inAppNotifications: List<MobileInAppNotificationListItemDto>
    val manageOnlineIssues: List<ManageOnlineMobileDtoCategoryMobileDto>

    /**
     * Takes no notification id and returns nothing, so callers get no result to check.
     */
    fun markInAppNotificationAsViewed()

    fun markPushNotificationAsViewed()

}
