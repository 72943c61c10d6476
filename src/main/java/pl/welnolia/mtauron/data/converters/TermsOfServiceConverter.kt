/*
 * Maps agreements from the API into the domain and sends the user's choice back as an approval.
 * isSelected starts false here and is later sent as isApproved.
 */
package pl.welnolia.mtauron.data.converters

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.apimodels.api.AgreementApprovalDto
import pl.welnolia.apimodels.api.AgreementDto
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement

class TermsOfServiceConverter() {

    /**
     * Throws when id is missing. Missing changes become an empty list, and a missing isRequired
     * counts as required.
     */
    fun toDomain(dto: AgreementDto): Agreement {
        return Agreement(
            id = requireNotNull(dto.id).toLong(),
            name = dto.name,
            changes = dto.changes?.let { it.toImmutableList() }
                ?: persistentListOf(),
            companyName = dto.companyName,
            isRequired = dto.isRequired ?: true,
            isSelected = false
        )
    }

    fun toDto(domain: Agreement): AgreementApprovalDto {
        return AgreementApprovalDto(
            agreementId = domain.id,
            isApproved = domain.isSelected
        )
    }

}
