package pl.welnolia.mtauron.features.main.invoices.model

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.newestCreationDateText
import mtauron.composeapp.generated.resources.newestPaymentDateText
import mtauron.composeapp.generated.resources.oldestCreationDateText
import mtauron.composeapp.generated.resources.oldestPaymentDateText
import org.jetbrains.compose.resources.StringResource

/**
 * Sort order of the current invoices; each entry holds its label's string resource. Parcelize
 * writes an enum by its name, so filter models holding it can still be parcelled.
 */
enum class InvoiceDateSort(val res: StringResource) {
    PAYMENTS_FROM_NEWEST(Res.string.newestPaymentDateText),
    PAYMENTS_FROM_OLDEST(Res.string.oldestPaymentDateText),
    CREATION_FROM_NEWEST(Res.string.newestCreationDateText),
    CREATION_FROM_OLDEST(Res.string.oldestCreationDateText);
}
