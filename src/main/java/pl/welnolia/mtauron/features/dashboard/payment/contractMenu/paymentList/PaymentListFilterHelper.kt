package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.domain.model.Payment
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentFilterModel

interface PaymentListFilterHelper {
    /**
     * payments is an ImmutableList, so filtering never alters the caller's list.
     */
    fun filter(filters: PaymentFilterModel, payments: ImmutableList<Payment>): ImmutableList<Payment>
}
