/*
 * Lists URL fragments of requests counted as loading endpoints, plus those treated as PDF
 * downloads. Entries mix bare words, leading-slash paths and slash-wrapped segments.
 */
package pl.welnolia.mtauron.app

object LoadingEndPoints {

    private const val UPDATE_NAME = "update-name"
    private const val FILE = "file"
    private const val PAYMENT_ACCOUNTS = "payment-accounts"
    private const val METER_NOTIFICATIONS = "/meter/notifications"
    private const val BALANCE = "balance"
    private const val CONTRACT_DETAILS = "/contract/"
    private const val USAGE = "usage/history/"
    private const val OBJECTIONS = "/objections/"
    private const val METER_DETAILS = "/meter/"

    val loadingEndpoints = listOf(
        UPDATE_NAME, FILE, PAYMENT_ACCOUNTS,
        METER_NOTIFICATIONS, BALANCE, CONTRACT_DETAILS,
        USAGE, OBJECTIONS, METER_DETAILS
    )

    /**
     * FILE is in both lists, so a file request counts as loading and as a PDF download.
     */
    val pdfDownloadEndpoints = listOf(FILE)
}
