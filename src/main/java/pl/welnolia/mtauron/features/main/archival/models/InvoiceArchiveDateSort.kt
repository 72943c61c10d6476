package pl.welnolia.mtauron.features.main.archival.models

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.createDateAscending
import mtauron.composeapp.generated.resources.createDateDescending
import org.jetbrains.compose.resources.StringResource

/**
 * Sort order of the archival invoices by creation date; each entry holds its label's string
 * resource.
 */
enum class InvoiceArchiveDateSort(val res: StringResource) {
    CREATION_FROM_DESCENDING(Res.string.createDateDescending),
    CREATION_FROM_ASCENDING(Res.string.createDateAscending)
}
