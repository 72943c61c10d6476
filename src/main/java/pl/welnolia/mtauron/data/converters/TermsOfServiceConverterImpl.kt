/*
 * Converts agreement and file data for the API. An Agreement becomes an approval DTO, and a
 * FileDto's contents become a PdfFile.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.AgreementApprovalDto
import pl.welnolia.apimodels.api.FileDto
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement

class TermsOfServiceConverterImpl : TermsOfServiceConverter {
    /**
     * The agreement's id and its selection are sent as the approval.
     */
    override fun toDto(domain: Agreement): AgreementApprovalDto =
        AgreementApprovalDto(agreementId = domain.id, isApproved = domain.isSelected)

    /**
     * Null contents throw a NullPointerException rather than producing an empty PdfFile.
     */
    override fun fromDto(dto: FileDto): PdfFile =
        PdfFile(
            contents = dto.contents!!
        )
}
