/*
 * Maps a network PaymentArchiveDto to the UI PaymentArchive, replacing each missing field with an
 * empty string, 0.0 or PAYMENT.
 */
package pl.welnolia.mtauron.ui.paymentArchive.data

import java.util.Locale

import pl.welnolia.mtauron.core.utils.convertToDdMmYyDate
import pl.welnolia.mtauron.data.model.payment.PaymentArchiveDto
import pl.welnolia.mtauron.utils.convertToSimpleDate

fun PaymentArchiveDto.mapToPaymentArchive(): PaymentArchive {
    // The history item supplies the payment date, amount and type, while the DTO's own paymentDate
    // fills paymentDateDay and only the first usage point's address is kept; the type text is
    // uppercased before valueOf, so "return" becomes RETURN.
    return PaymentArchive(
            this.documentSignature.orEmpty(),
            this.usagePoints?.firstOrNull()?.address.orEmpty(),
            this.historyItem?.paymentDate?.convertToDdMmYyDate()?.convertToSimpleDate().orEmpty(),
            this.paymentDate?.convertToDdMmYyDate()?.convertToSimpleDate().orEmpty(),
            this.documentAmount ?: 0.0,
            this.historyItem?.paymentAmount ?: 0.0,
            this.historyItem?.paymentType?.let { PaymentType.valueOf(it.uppercase(Locale.getDefault())) } ?: PaymentType.PAYMENT
    )
}
