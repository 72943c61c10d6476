/*
 * Groups payment details under one client number, which may be null.
 */
package pl.welnolia.mtauron.features.main.payment.model

import kotlinx.collections.immutable.ImmutableList

data class GroupPaymentDetails(
    val clientNumber: String?,
    val items: ImmutableList<PaymentDetails>,
)
