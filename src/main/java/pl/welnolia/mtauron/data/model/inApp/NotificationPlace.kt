/*
 * Names the app screens or sections that a notification action can point to.
 */
package pl.welnolia.mtauron.data.model.inApp

enum class NotificationPlace {
    UpcomingPayments, AllInvoices, MeterReading, SingleOffer, SingleManageOnline, Offers, ManageOnline
}
