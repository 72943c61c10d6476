/*
 * Converts agreement file and customer objection API models into app models, requiring file
 * contents and consent status to be present.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.ConsentStatus
import pl.welnolia.apimodels.api.CustomerObjectionDto
import pl.welnolia.apimodels.api.FileDto
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.CustomerObjection

class AgreementConverterImpl : AgreementConverter {

    override fun fromDto(dto: FileDto) = PdfFile(contents = dto.contents!!)

    /**
     * Each API ConsentStatus maps to the domain constant of the same name. A null status passes
     * through let as null, and then !! throws.
     */
    override fun fromDto(dto: CustomerObjectionDto) = CustomerObjection(
        consentStatus = dto.consentStatus?.let {
            when (it) {
                ConsentStatus.NO_INFORMATION -> pl.welnolia.mtauron.domain.model.ConsentStatus.NO_INFORMATION
                ConsentStatus.GRANTED -> pl.welnolia.mtauron.domain.model.ConsentStatus.GRANTED
                ConsentStatus.REVOKED -> pl.welnolia.mtauron.domain.model.ConsentStatus.REVOKED
            }
        }!!
    )
}
