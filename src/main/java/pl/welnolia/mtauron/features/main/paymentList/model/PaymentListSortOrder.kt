/*
 * Lists the sort orders for the payment list.
 */
package pl.welnolia.mtauron.features.main.paymentList.model

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.paymentDateAscending
import mtauron.composeapp.generated.resources.paymentDateDescending
import org.jetbrains.compose.resources.StringResource

/**
 * Each constant carries the Compose string resource that labels it in the UI.
 */
enum class PaymentListSortOrder(val resId: StringResource) {
    PAYMENT_DATE_DESCENDING(Res.string.paymentDateDescending),
    PAYMENT_DATE_ASCENDING(Res.string.paymentDateAscending);
}
