/*
 * Bundles the starting payment filters with the payer numbers for the filter screen as one
 * Parcelable, writing customerNumbers through ImmutableListParceler.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.filter

import Z7.b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import pl.welnolia.mtauron.core.helpers.ImmutableListParceler
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentFilterModel

@Parcelize
data class PaymentListParameters(val filters: PaymentFilterModel, val customerNumbers: @WriteWith<ImmutableListParceler> b_2<String>) :
  Parcelable
