/*
 * Every field is nullable, including the ArchiveTerminalDto list and the nested HistoryItemDto.
 */
package pl.welnolia.mtauron.data.model.payment

import pl.welnolia.mtauron.data.model.invoice.ArchiveTerminalDto

data class PaymentArchiveDto(
  val documentAmount: Double?,
  val documentSignature: String?,
  val paymentDate: String?,
  val usagePoints: List<ArchiveTerminalDto>?,
  val historyItem: HistoryItemDto?,
)
