/*
 * Pairs an agreement id with its approval flag; Gson reads and writes the fields under the names
 * agreementId and isApproved.
 */
package pl.welnolia.mtauron.data.model.agreement

import com.google.gson.annotations.SerializedName

class AgreementApprovalDto(
    @field:SerializedName("agreementId") var agreementId: Long,
    @field:SerializedName("isApproved") var isApproved: Boolean
)
