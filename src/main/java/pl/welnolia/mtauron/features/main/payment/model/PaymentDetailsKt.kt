/*
 * Collects the payments to pay automatically from a list of contracts.
 */
@file:JvmName("PaymentDetailsKt")

package pl.welnolia.mtauron.features.main.payment.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import pl.welnolia.mtauron.domain.model.PaymentModel
import pl.welnolia.mtauron.domain.model.PaymentStatus

/**
 * Returns the checked, NOT_PAID payments of all contracts, in contract order. Each payment with no
 * customer number first takes its contract's number. For example, a contract numbered A that holds
 * one unchecked payment and one checked NOT_PAID payment without a number yields a single payment
 * numbered A.
 */
internal fun List<PaymentDetails>?.getPaymentsForAutoPay(): ImmutableList<PaymentModel> =
    if (this.isNullOrEmpty()) {
        // Null input and empty input both give an empty list.
        persistentListOf()
    } else {
        this
            // Payments without their own customer number take the one of their contract
            .map { it.payments.map { payment -> if (payment.customerNumber == null) payment.copy(customerNumber = it.customerIDNumbers?.customerNumber) else payment } }
            .flatten()
            .filter { it.checked && it.status == PaymentStatus.NOT_PAID }
            .toPersistentList()
    }
