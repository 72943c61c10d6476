package pl.welnolia.mtauron.features.main.archival.models

import lists.ContractList

/**
 * Both fields share one type, so swapped arguments still compile; pass them by name.
 */
data class ArchivalInvoicesRequest(
    val invoices: ContractList,
    val customerNumbers: ContractList
)
