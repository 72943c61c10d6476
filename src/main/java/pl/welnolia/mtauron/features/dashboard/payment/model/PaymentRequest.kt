/*
 * Bundles payment details, special offers and three boolean flags, and derives from the offers
 * whether anything is highlighted.
 */
package pl.welnolia.mtauron.features.dashboard.payment.model

import Z7.b_2
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersCategory

data class PaymentRequest(
	val paymentDetails: b_2<PaymentDetails>,
	val specialOffer: b_2<ManageOnlineOffersCategory>,
	val canRenewContract: Boolean,
	val canChangeToEInvoice: Boolean,
	val showEnergyAdvisor: Boolean,
) {
	/**
	 * Set at construction: true when an offer or one of its objects has isHighlighted equal to
	 * true, so null counts as false.
	 */
	val isAnyHighLighted =
		specialOffer.isNotEmpty() &&
			specialOffer.any { element ->
				if (element.isHighlighted == true ||
					element.objects.any { issue ->
						issue.isHighlighted == true
					}
				) {
					true
				} else {
					false
				}
			}
}
