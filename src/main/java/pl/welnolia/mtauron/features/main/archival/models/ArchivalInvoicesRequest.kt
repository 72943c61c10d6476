/*
 * Pairs the archived invoices with the customer numbers, both as immutable lists.
 */
package pl.welnolia.mtauron.features.main.archival.models

import kotlinx.collections.immutable.ImmutableList

data class ArchivalInvoicesRequest(
    val invoices: ImmutableList<InvoiceArchiveModel>,
    val customerNumbers: ImmutableList<String>
)
