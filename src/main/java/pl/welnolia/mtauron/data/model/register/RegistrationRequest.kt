package pl.welnolia.mtauron.data.model.register

import pl.welnolia.mtauron.data.model.agreement.AgreementApprovalDto
import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable and mutable, and each SerializedName value repeats its property name exactly.
 */
class RegistrationRequest(
    @SerializedName("email")
    var email: String?,
    @SerializedName("password")
    var password: String?,
    @SerializedName("clientOrRecordNumber")
    var clientOrRecordNumber: String?,
    @SerializedName("personalNumber")
    var personalNumber: String?,
    @SerializedName("agreements")
    var agreements: List<AgreementApprovalDto>?,
    @SerializedName("nipNumber")
    var nipNumber: String?
)
