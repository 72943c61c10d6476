/*
 * Converts agreement and customer-objection DTOs into feature models. Missing optional agreement
 * fields get defaults, while a missing id or consent status throws.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.AgreementDto
import pl.welnolia.apimodels.api.ConsentStatus
import pl.welnolia.apimodels.api.CustomerObjectionDto
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.CustomerObjection
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class AgreementConverter {
    /**
     * id is required and narrowed to Long. A null isRequired becomes true, and isSelected starts
     * false whatever the DTO holds.
     */
    fun toDomain(dto: AgreementDto) =
        Agreement(
            id = requireNotNull(dto.id).toLong(),
            name = dto.name,
            // Missing changes fall back to an empty list
            changes = dto.changes?.toImmutableList() ?: persistentListOf(),
            companyName = dto.companyName,
            isRequired = dto.isRequired ?: true,
            isSelected = false,
        )

    /**
     * Each API ConsentStatus maps to the domain constant of the same name. A null status goes
     * through the null branch, and requireNotNull then throws, so every CustomerObjection carries
     * a status.
     */
    fun toDomain(dto: CustomerObjectionDto) = CustomerObjection(
        consentStatus = requireNotNull(
            when (dto.consentStatus) {
                ConsentStatus.NO_INFORMATION -> pl.welnolia.mtauron.domain.model.ConsentStatus.NO_INFORMATION
                ConsentStatus.GRANTED -> pl.welnolia.mtauron.domain.model.ConsentStatus.GRANTED
                ConsentStatus.REVOKED -> pl.welnolia.mtauron.domain.model.ConsentStatus.REVOKED
                // Null passes through the when so that the single requireNotNull check rejects it.
                null -> null
            },
        ),
    )
}
