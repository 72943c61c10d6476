/*
 * Adapts the remote terms-of-service service to the repository interface by converting between
 * transfer objects and domain models. Agreement lists pass through the terms converter into
 * immutable lists, and the PDF passes through the common converter. Outgoing consents are built
 * into approval objects inline, with no converter. No state is kept between calls, so the methods
 * may be called in any order.
 */
package pl.welnolia.mtauron.data.repositoryImpl

import pl.welnolia.apimodels.api.AgreementApprovalDto
import pl.welnolia.mtauron.data.converters.CommonConverter
import pl.welnolia.mtauron.data.converters.TermsOfServiceConverter
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.data.sources.remote.TermsOfServiceService
import pl.welnolia.mtauron.domain.model.PdfFile
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class TermsOfServiceRepositoryImpl(
    private val termsOfServiceService: TermsOfServiceService,
    private val termsOfServiceConverter: TermsOfServiceConverter,
    private val commonConverter: CommonConverter
) : TermsOfServiceRepository {

    /**
     * DTOs are converted one by one, in the order the service returns them, then wrapped in a
     * ImmutableList.
     */
    override suspend fun getAgreementsForRegistration(): ImmutableList<Agreement> =
        (
            termsOfServiceService.getAgreementsForRegistration().map(termsOfServiceConverter::toDomain)
        ).toImmutableList()

    /**
     * Same mapping as the registration list, but the data comes from the service's per-user call.
     */
    override suspend fun getAgreementsForUser(): ImmutableList<Agreement> =
        (
            termsOfServiceService.getAgreementsForUser().map(termsOfServiceConverter::toDomain)
        ).toImmutableList()

    /**
     * Any failure from the service call propagates to the caller, and the converter is then not
     * reached.
     */
    override suspend fun getTermsOfServiceFile(): PdfFile =
        commonConverter.toDomain(termsOfServiceService.getTermsOfServiceFile())

    /**
     * Only each agreement's id and selection flag are sent, in list order. An empty list still
     * makes the call, with an empty payload.
     */
    override suspend fun sendUserAgreements(agreements: ImmutableList<Agreement>) {
        termsOfServiceService.sendUserAgreements(
            agreements.map { AgreementApprovalDto(it.id, it.isSelected) }
        )
    }
}
