/*
 * Key names used to read fields from a push message payload, including the key for the time the
 * message was sent.
 */
package pl.welnolia.mtauron.core.firebase.messaging

object PushConsts {

    const val ID = "id"
    const val BODY = "body"
    const val TITLE = "title"
    const val IMAGE = "image"
    const val MAIN_ACTION_TYPE = "mainActionLinkActionType"
    const val MAIN_ACTION_URL_LINK = "mainActionLinkUrl"
    const val MAIN_ACTION_OBJECT_ID = "mainActionObjectId"
    const val NOTIFICATION_PLACE = "mainActionLinkNotificationPlace"
    const val NOTIFICATION_ID = "notificationId"
    const val FIREBASE_SENT_TIME = "google.sent_time"
    /**
     * The Huawei sent-time lookup uses the same key as Firebase.
     */
    const val HUAWEI_SENT_TIME = FIREBASE_SENT_TIME
}
