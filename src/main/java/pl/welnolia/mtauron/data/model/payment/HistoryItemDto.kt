/*
 * Every field is nullable, so any of the four may be absent.
 */
package pl.welnolia.mtauron.data.model.payment

data class HistoryItemDto(
  val customerNumber: String?,
  val paymentType: String?,
  val paymentAmount: Double?,
  val paymentDate: String?
)
