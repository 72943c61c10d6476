/*
 * Bundles grouped payment details, special-offer categories, three boolean flags and optional
 * banners, and computes two derived flags once, when the object is built.
 */
package pl.welnolia.mtauron.features.main.payment.model

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersCategory

data class PaymentRequest(
    val paymentDetails: ImmutableList<GroupPaymentDetails>,
    val specialOffer: ImmutableList<ManageOnlineOffersCategory>,
    val canRenewContract: Boolean,
    val canChangeToEInvoice: Boolean,
    val showEnergyAdvisor: Boolean,
    val banners: PaymentBanners?
) {

    // A category counts when it or any of its issues is highlighted
    val isAnyHighLighted = specialOffer.any { category ->
        category.isHighlighted == true || category.objects.any { issue ->
            issue.isHighlighted == true
        }
    }

    /**
     * True only with two or more detail groups, so an empty or single-group list gives false.
     */
    val multiplePaymentNumbers = paymentDetails.size > 1

}
