package pl.welnolia.mtauron.data.model.register

import pl.welnolia.mtauron.data.model.agreement.AgreementApprovalDto
import wa.c_2

/**
 * Each field is nullable and mutable, and each c_2 value repeats its property name exactly.
 */
class RegistrationRequest(
    @c_2("email")
    var email: String?,
    @c_2("password")
    var password: String?,
    @c_2("clientOrRecordNumber")
    var clientOrRecordNumber: String?,
    @c_2("personalNumber")
    var personalNumber: String?,
    @c_2("agreements")
    var agreements: List<AgreementApprovalDto>?,
    @c_2("nipNumber")
    var nipNumber: String?
)
