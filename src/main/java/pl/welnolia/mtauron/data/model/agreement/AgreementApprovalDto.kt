package pl.welnolia.mtauron.data.model.agreement

import wa.c_2

/**
 * Both fields are non-null vars, so an approval always carries an id and a decision.
 */
class AgreementApprovalDto(
    @field:c_2("agreementId") var agreementId: Long,
    @field:c_2("isApproved") var isApproved: Boolean
)
