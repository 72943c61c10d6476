/*
 * Bundles two AgreementList values, invoices and customerNumbers, into one request.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival.models

import lists.AgreementList

data class ArchivalInvoicesRequest(
	val invoices: AgreementList,
	val customerNumbers: AgreementList
)
