/*
 * Callback that a host implements to open the details view for one archived payment.
 */
package pl.welnolia.mtauron.ui.paymentArchive

import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentArchive

interface PaymentArchiveNavigation {
    fun navigateToDetails(payment: PaymentArchive)
}
