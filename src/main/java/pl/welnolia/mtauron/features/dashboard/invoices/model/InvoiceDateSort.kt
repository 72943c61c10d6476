/*
 * Four invoice sort orders, by payment date or creation date, each newest or oldest first. Each
 * constant carries its label's string resource, and Parcelize lets a chosen value be stored in a
 * Bundle.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import pl.welnolia.mtauron.AppResources

@Parcelize
enum class InvoiceDateSort(@StringRes val res: Int) : Parcelable {
    PAYMENTS_FROM_NEWEST(AppResources.string.newestPaymentDateText),
    PAYMENTS_FROM_OLDEST(AppResources.string.oldestPaymentDateText),
    CREATION_FROM_NEWEST(AppResources.string.newestCreationDateText),
    CREATION_FROM_OLDEST(AppResources.string.oldestCreationDateText);
}
