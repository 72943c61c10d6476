/*
 * Data class with an email, agreement approvals and customer identifiers, each reassignable after
 * construction.
 */
package pl.welnolia.mtauron.data.model.electronicInvoice

import pl.welnolia.mtauron.data.model.agreement.AgreementApprovalDto
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers

/**
 * Only agreements is non-nullable, so a list must be passed even when empty.
 */
data class ElectronicInvoiceRequestDto constructor(
    var email: String?,
    var agreements: List<AgreementApprovalDto>,
    var customerIDNumbers: CustomerIDNumbers?
)
