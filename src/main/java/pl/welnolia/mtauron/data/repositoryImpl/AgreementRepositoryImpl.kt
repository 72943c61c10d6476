/*
 * Implements the agreement repository by forwarding each call to the remote agreement service and
 * converting its response into domain models. PDF downloads go through the common converter, while
 * agreement lists and the marketing objection go through the agreement converter. The class keeps
 * no state of its own, and each method is one suspending service request followed by conversion.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import pl.welnolia.mtauron.data.converters.AgreementConverter
import pl.welnolia.mtauron.data.converters.CommonConverter
import pl.welnolia.mtauron.data.repository.AgreementRepository
import pl.welnolia.mtauron.data.sources.remote.AgreementService
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.CustomerObjection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement

class AgreementRepositoryImpl(
    private val agreementService: AgreementService,
    private val agreementConverter: AgreementConverter,
    private val commonConverter: CommonConverter,
) : AgreementRepository {
    /**
     * The agreement ID is passed to the service unchanged. Its response becomes a PdfFile through
     * the common converter rather than the agreement converter.
     */
    override suspend fun getAgreementFile(agreementId: Long): PdfFile {
        return agreementService.getAgreementFile(agreementId).let { commonConverter.toDomain(it) }
    }

    override suspend fun getElectronicInvoiceAgreements(customerIDNumbers: CustomerIDNumbers): ImmutableList<Agreement> {
        // Missing customer ID parts are sent as empty strings, so the service always receives all
        // three arguments. Each returned item is converted before the list is made immutable.
        return (
            agreementService.getElectronicInvoiceAgreements(
                customerIDNumbers.recordNumber ?: "",
                customerIDNumbers.area ?: "",
                customerIDNumbers.settlementUnit ?: ""
            ).map { agreementConverter.toDomain(it) }
        ).toImmutableList()
    }

    /**
     * Takes no arguments. The single service response is converted into one CustomerObjection
     * through the agreement converter.
     */
    override suspend fun getMarketingObjection(): CustomerObjection {
        return agreementService.getMarketingObjection().let { agreementConverter.toDomain(it) }
    }
}
