// Stand-in for the payment gateway SDK's view ids (the SDK and its resources are not served by any
// registry); the ids are the app's resources.
package resources

import pl.welnolia.mtauron.R

object Ids {
    /** The APWebView in APTransactionView's layout. */
    @JvmField
    val transactionWebView = R.id.transactionWebView
}
