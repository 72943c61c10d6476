package pl.welnolia.mtauron.features.main.paymentList

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentArchiveModel
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentFilterModel

interface PaymentListFilterHelper {
    /**
     * paymentList is an ImmutableList, so filtering never alters the caller's list.
     */
    fun filter(filters: PaymentFilterModel, paymentList: ImmutableList<PaymentArchiveModel>?): ImmutableList<PaymentArchiveModel>?
}
