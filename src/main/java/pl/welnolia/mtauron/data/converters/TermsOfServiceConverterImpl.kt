package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.AgreementApprovalDto
import pl.welnolia.apimodels.api.FileDto
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement

class TermsOfServiceConverterImpl : TermsOfServiceConverter {
    /**
     * No field of the agreement is copied into the approval DTO.
     */
    override fun toDto(domain: Agreement): AgreementApprovalDto =
        AgreementApprovalDto()

    /**
     * Throws NullPointerException when the file has no contents.
     */
    override fun fromDto(dto: FileDto): PdfFile =
        PdfFile(
            contents = dto.contents!!
        )
}
