package pl.welnolia.mtauron.data.repositoryImpl

import pl.welnolia.apimodels.api.AgreementApprovalDto
import pl.welnolia.mtauron.data.converters.CommonConverter
import pl.welnolia.mtauron.data.converters.TermsOfServiceConverter
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.data.sources.remote.TermsOfServiceService
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import listutils.ListUtils
import lists.ContractList

/**
 * Converts between service DTOs and domain models.
 */
class TermsOfServiceRepositoryImpl(
    private val termsOfServiceService: TermsOfServiceService,
    private val termsOfServiceConverter: TermsOfServiceConverter,
    private val commonConverter: CommonConverter
) : TermsOfServiceRepository {

    /**
     * DTOs are converted one by one, in the order the service returns them, then wrapped in a
     * ContractList.
     */
    override suspend fun getAgreementsForRegistration(): ContractList<Agreement> =
        ListUtils.toContractList(
            termsOfServiceService.getAgreementsForRegistration().map(termsOfServiceConverter::toDomain)
        )

    override suspend fun getAgreementsForUser(): ContractList<Agreement> =
        ListUtils.toContractList(
            termsOfServiceService.getAgreementsForUser().map(termsOfServiceConverter::toDomain)
        )

    override suspend fun getTermsOfServiceFile(): PdfFile =
        commonConverter.toDomain(termsOfServiceService.getTermsOfServiceFile())

    override suspend fun sendUserAgreements(agreements: ContractList<Agreement>) {
        // Every agreement is sent, not only the selected ones. Each is reduced to its id and
        // isSelected flag, so unselected entries are sent with false.
        termsOfServiceService.sendUserAgreements(
            agreements.map { AgreementApprovalDto(it.id, it.isSelected) }
        )
    }
}
