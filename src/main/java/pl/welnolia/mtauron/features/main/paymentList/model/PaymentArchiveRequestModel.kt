/*
 * Holds customer numbers and archived payments together in one value, using immutable lists.
 */
package pl.welnolia.mtauron.features.main.paymentList.model

import kotlinx.collections.immutable.ImmutableList

data class PaymentArchiveRequestModel(
  val customerNumbers: ImmutableList<String>,
  val payments: ImmutableList<PaymentArchiveModel>
)
