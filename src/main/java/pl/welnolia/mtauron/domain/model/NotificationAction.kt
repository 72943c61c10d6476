package pl.welnolia.mtauron.domain.model

import pl.welnolia.mtauron.AppResources

/**
 * res is a drawable id and helperTitle a string id used as the title.
 */
enum class NotificationAction(
    var value: String,
    val res: Int,
    val helperTitle: Int,
) {
    NEW_INVOICE(
        "newInvoice",
        AppResources.drawable.icon_notification_invoice,
        AppResources.string.newInvoiceNotificationTitleText,
    ),
    /**
     * PAYMENT_DATE and UPCOMING_PAYMENTS share the same icon but differ in title.
     */
    PAYMENT_DATE(
        "invoiceDueTimeIncoming",
        AppResources.drawable.icon_notification_payment,
        AppResources.string.dueDateNotificationTitleText,
    ),
    METER_READING(
        "MeterReading",
        AppResources.drawable.icon_notification_usage,
        AppResources.string.sendReadingNotificationTitleText,
    ),
    RENEWAL(
        "renewal",
        AppResources.drawable.icon_renewal,
        AppResources.string.contractRenewalText,
    ),
    CUSTOM(
        "customNotification",
        AppResources.drawable.icon_warning,
        AppResources.string.defaultNotificationTitleText,
    ),
    /**
     * These entries share the default title and differ only by icon.
     */
    SINGLE_OFFER(
        "SingleOffer",
        AppResources.drawable.icon_offer,
        AppResources.string.defaultNotificationTitleText,
    ),
    SINGLE_MANAGE_ONLINE(
        "SingleManageOnline",
        AppResources.drawable.icon_manage_online,
        AppResources.string.defaultNotificationTitleText,
    ),
    UPCOMING_PAYMENTS(
        "UpcomingPayments",
        AppResources.drawable.icon_notification_payment,
        AppResources.string.defaultNotificationTitleText,
    ),
    ALL_INVOICES(
        "AllInvoices",
        AppResources.drawable.icon_notification_invoice,
        AppResources.string.defaultNotificationTitleText,
    ),
    ;

    companion object {
        // Unknown or missing actions fall back to CUSTOM.
        fun fromString(actionString: String?): NotificationAction =
            entries.firstOrNull { it.value.equals(actionString, ignoreCase = true) } ?: CUSTOM
    }
}
