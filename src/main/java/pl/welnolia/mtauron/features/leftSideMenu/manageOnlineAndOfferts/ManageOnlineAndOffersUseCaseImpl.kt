/*
 * Loads the content for one of two screen types, after a consent check. MANAGE_ONLINE always
 * counts as GRANTED. OFFERS takes its status from the marketing objection in the agreement
 * repository. Content comes from the CMS repository only once the status is GRANTED.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts

import kotlinx.collections.immutable.persistentListOf
import pl.welnolia.mtauron.data.repository.AgreementRepository
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.domain.model.ConsentStatus
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineAndOffersRequestModel
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersType

internal class ManageOnlineAndOffersUseCaseImpl(
    private val agreementRepository: AgreementRepository,
    private val cmsRepository: CMSRepository
) : ManageOnlineAndOffersUseCase {
    override suspend operator fun invoke(type: ManageOnlineOffersType): ManageOnlineAndOffersRequestModel {
        val consent = when (type) {
            ManageOnlineOffersType.MANAGE_ONLINE -> ConsentStatus.GRANTED
            ManageOnlineOffersType.OFFERS -> agreementRepository.getMarketingObjection().consentStatus
        }
        // Any other status returns at once with an empty list, so OFFERS never queries the CMS
        // without consent.
        if (consent != ConsentStatus.GRANTED) return ManageOnlineAndOffersRequestModel(consent, persistentListOf())
        val data = when (type) {
            // Reached only with GRANTED, so the returned model pairs GRANTED with the fetched
            // list.
            ManageOnlineOffersType.MANAGE_ONLINE -> cmsRepository.getManageOnlineIssues()
            ManageOnlineOffersType.OFFERS -> cmsRepository.getOffers()
        }
        return ManageOnlineAndOffersRequestModel(consent, data)
    }
}
