package pl.welnolia.mtauron.features.main.paymentList.model

import v7.b_2

/**
 * Unlike PaymentArchiveModel, this has no Parcelable or serialization support.
 */
data class PaymentArchiveRequestModel(
  val customerNumbers: b_2,
  val payments: b_2
)
