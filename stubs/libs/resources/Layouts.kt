// Stand-in for the payment gateway SDK's layout ids (the SDK and its resources are not served by
// any registry); the layouts are the app's resources.
package resources

import pl.welnolia.mtauron.R

object Layouts {
    /** APTransactionView's content: the payment page's web view (id transactionWebView). */
    @JvmField
    val transactionView = R.layout.view_bm_transaction
}
