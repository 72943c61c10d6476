/*
 * List-level payment helpers: one sums each parent's amount to pay, and the others report whether
 * any element is overdue, is current and unpaid, or is payable.
 */
package pl.welnolia.mtauron.payment

import java.math.BigDecimal

import pl.welnolia.mtauron.payment.data.PaymentOverdueable
import pl.welnolia.mtauron.payment.data.PaymentParent
import pl.welnolia.mtauron.payment.data.PaymentStatusable

fun List<PaymentParent>.countValueToPay(): BigDecimal {
    // Starts at zero, so an empty list yields 0.
    var sum = BigDecimal.ZERO
    forEach { sum = sum.add(it.countAllValueToPay()) }
    return sum
}

fun List<PaymentOverdueable>.isAnyOverduePayment(): Boolean =
    any { it.isOverduePayment() }

fun List<PaymentStatusable>.isAnyCurrentNotPaid(): Boolean =
    any { it.isAnyCurrentNotPaid() }

fun List<PaymentStatusable>.isPaymentEnable(): Boolean =
    any { it.isPaymentEnable() }
