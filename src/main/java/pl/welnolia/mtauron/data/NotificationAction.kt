package pl.welnolia.mtauron.data

/**
 * Maps the notification-place strings sent in pushes to app actions.
 */
enum class NotificationAction(var value: String) {
    NEW_INVOICE("newInvoice"),
    PAYMENT_DATE("invoiceDueTimeIncoming"),
    METER_READING("MeterReading"),
    RENEWAL("renewal"),
    CUSTOM("customNotification"),
    SINGLE_OFFER("SingleOffer"),
    SINGLE_MANAGE_ONLINE("SingleManageOnline"),
    UPCOMING_PAYMENTS("UpcomingPayments"),
    ALL_INVOICES("AllInvoices");

    companion object GetFromString {
        /**
         * Matching ignores case, so "meterreading" gives METER_READING, and null or unmatched
         * input falls back to CUSTOM.
         */
        fun fromString(value: String?) = values().find { it.value.equals(value, true) } ?: CUSTOM
    }
}
