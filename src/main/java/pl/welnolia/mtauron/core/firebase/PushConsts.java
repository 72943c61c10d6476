/*
 * Gathers the key strings for push-message data — title, body, image, main-action link, type and
 * object id, notification id and place — as constants on a class whose private constructor leaves
 * INSTANCE as its only instance.
 */
package pl.welnolia.mtauron.core.firebase;

public final class PushConsts {
        public static final int $stable = 0;
        public static final PushConsts INSTANCE = new PushConsts();
        /**
         * HUAWEI_SENT_TIME and FIREBASE_SENT_TIME hold the same key, so either one looks up the
         * same entry.
         */
        public static final String HUAWEI_SENT_TIME = "google.sent_time";
        public static final String FIREBASE_SENT_TIME = "google.sent_time";
        public static final String TITLE = "title";
        public static final String BODY = "body";
        public static final String IMAGE = "image";
        /**
         * Keys are case-sensitive camelCase strings, so mainActionLinkUrl and mainactionlinkurl do
         * not match.
         */
        public static final String MAIN_ACTION_URL_LINK = "mainActionLinkUrl";
        public static final String MAIN_ACTION_TYPE= "mainActionLinkActionType";
        public static final String MAIN_ACTION_OBJECT_ID = "mainActionObjectId";
        public static final String NOTIFICATION_ID= "notificationId";
        public static final String NOTIFICATION_PLACE= "mainActionLinkNotificationPlace";
        public static final String ID = "id";

        private PushConsts() {}

        // Holder for the annotations declared on IMAGE
        public static void getIMAGE$annotations() {}
}
