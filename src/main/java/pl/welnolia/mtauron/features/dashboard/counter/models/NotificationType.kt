/*
 * Lists three notification kinds, each paired with a fixed string value.
 */
package pl.welnolia.mtauron.features.dashboard.counter.models

enum class NotificationType(val value: String) {
    NEW_INVOICE("NewInvoice"),
    PAYMENT_DATE("PaymentDate"),
    SEND_USAGE("SendUsage"),
}
