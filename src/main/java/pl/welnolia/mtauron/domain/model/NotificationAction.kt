/*
 * Ties each notification action string to an icon and a title string resource. The companion's
 * fromString turns an incoming action string into an entry by comparing it, ignoring case, with
 * each entry's value in declaration order. Callers can then read res and helperTitle for display.
 */
package pl.welnolia.mtauron.domain.model

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.contractRenewalText
import mtauron.composeapp.generated.resources.defaultNotificationTitleText
import mtauron.composeapp.generated.resources.dueDateNotificationTitleText
import mtauron.composeapp.generated.resources.icon_manage_online
import mtauron.composeapp.generated.resources.icon_notification_invoice
import mtauron.composeapp.generated.resources.icon_notification_payment
import mtauron.composeapp.generated.resources.icon_notification_usage
import mtauron.composeapp.generated.resources.icon_offer
import mtauron.composeapp.generated.resources.icon_renewal
import mtauron.composeapp.generated.resources.icon_warning
import mtauron.composeapp.generated.resources.newInvoiceNotificationTitleText
import mtauron.composeapp.generated.resources.sendReadingNotificationTitleText

/**
 * res is a drawable resource and helperTitle a string resource used as the title.
 */
enum class NotificationAction(
    var value: String,
    val res: DrawableResource,
    val helperTitle: StringResource,
) {
    /**
     * Matching ignores case, so "NEWINVOICE" and "newinvoice" both resolve to this entry.
     */
    NEW_INVOICE(
        "newInvoice",
        Res.drawable.icon_notification_invoice,
        Res.string.newInvoiceNotificationTitleText,
    ),
    PAYMENT_DATE(
        "invoiceDueTimeIncoming",
        Res.drawable.icon_notification_payment,
        Res.string.dueDateNotificationTitleText,
    ),
    METER_READING(
        "MeterReading",
        Res.drawable.icon_notification_usage,
        Res.string.sendReadingNotificationTitleText,
    ),
    RENEWAL(
        "renewal",
        Res.drawable.icon_renewal,
        Res.string.contractRenewalText,
    ),
    /**
     * Also the fallback of fromString, so any unmatched string gets the warning icon and the
     * default title.
     */
    CUSTOM(
        "customNotification",
        Res.drawable.icon_warning,
        Res.string.defaultNotificationTitleText,
    ),
    /**
     * This entry and the ones after it reuse the default title, so only value and icon tell them
     * apart; UPCOMING_PAYMENTS also shares the payment icon with PAYMENT_DATE.
     */
    SINGLE_OFFER(
        "SingleOffer",
        Res.drawable.icon_offer,
        Res.string.defaultNotificationTitleText,
    ),
    SINGLE_MANAGE_ONLINE(
        "SingleManageOnline",
        Res.drawable.icon_manage_online,
        Res.string.defaultNotificationTitleText,
    ),
    UPCOMING_PAYMENTS(
        "UpcomingPayments",
        Res.drawable.icon_notification_payment,
        Res.string.defaultNotificationTitleText,
    ),
    ALL_INVOICES(
        "AllInvoices",
        Res.drawable.icon_notification_invoice,
        Res.string.defaultNotificationTitleText,
    ),
    /**
     * The semicolon ends the entry list and is required before the companion object.
     */
    ;

    /**
     * fromString(null) also yields CUSTOM, because equals with a null argument is false for every
     * value; if two values ever differed only in case, the first declared would win.
     */
    companion object {
        // Unknown or missing actions fall back to CUSTOM.
        fun fromString(actionString: String?): NotificationAction =
            entries.firstOrNull { it.value.equals(actionString, ignoreCase = true) } ?: CUSTOM
    }
}
