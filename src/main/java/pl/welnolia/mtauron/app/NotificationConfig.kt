/*
 * Keys read from push payloads, with a separate set for Huawei. It also holds validity periods in
 * milliseconds, a month count and the Huawei token scope.
 */
package pl.welnolia.mtauron.app

object NotificationConfig {
    const val TITLE_KEY = "gcm.notification.title"
    const val BODY_KEY = "gcm.notification.body"
    const val IMAGE_KEY = "image"
    const val ISSUE_DETAILS_ID: String = "mainActionObjectId"
    const val NOTIFICATION_ACTION_TYPE_KEY: String = "mainActionLinkActionType"
    const val NOTIFICATION_LINK_URL_KEY: String = "mainActionLinkUrl"
    const val NOTIFICATION_ID_KEY = "notificationId"
    const val COLLECT_NUMBER_AFTER_DISMISS_VALIDITY_TIME = 7776000000L // 90 days in millis
    /**
     * One week in milliseconds, stored as an Int: 7 × 86,400,000 = 604,800,000, which fits below
     * Int's maximum.
     */
    const val ONE_WEEK_VALIDITY_TIME = 604800000
    const val MONTHS_AFTER_NUMBER_CHANGE = 12
    const val HUAWEI_TOKEN_SCOPE = "HCM"

    const val HUAWEI_NOTIFICATION_ID_KEY = "notificationId"
    const val HUAWEI_TITLE_KEY = "title"
    const val HUAWEI_BODY_KEY = "body"
}
