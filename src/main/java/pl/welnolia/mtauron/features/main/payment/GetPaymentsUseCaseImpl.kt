/*
 * Assembles the payment screen's data in one call. It fetches contracts with customer data,
 * decides whether to show the energy advisor, loads offers only under granted consent, groups
 * payments by customer number and adds banners. It also stores the account information in
 * AccountStateHelper along the way. A failing contract fetch propagates, while a failing offer
 * fetch just yields no offers.
 */
package pl.welnolia.mtauron.features.main.payment

import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.domain.model.ConsentStatus
import pl.welnolia.mtauron.features.main.dashboard.AccountStateHelper
import pl.welnolia.mtauron.features.main.payment.model.GroupPaymentDetails
import pl.welnolia.mtauron.features.main.payment.model.PaymentRequest
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig

class GetPaymentsUseCaseImpl(
    private val cmsRepository: CMSRepository,
    private val contractRepository: ContractRepository,
    private val accountStateHelper: AccountStateHelper,
    private val accountDataStore: AccountDataStore,
    private val remoteConfigRepository: WelnoliaFirebaseRemoteConfig,
    private val getBannersUseCase: GetBannersUseCase,
): GetPaymentsUseCase {

    override suspend operator fun invoke(): PaymentRequest {
        val request = contractRepository.getContractsWithCustomerData()

        // The advisor needs both the account flag and calculator availability from remote config.
        // The per-user check in the data store runs only when both are true, and the remote config
        // is not queried when the flag is false.
        val showEnergyAdvisor = if (!request.accountInformation.displayEnergyAssistant || !remoteConfigRepository.isCalculatorAvailable()) {
            false
        } else {
            accountDataStore.canShowEnergyAdvisorForUser()
        }

        accountStateHelper.setAccountInformation(request.accountInformation)
        // Offers are only fetched with granted consent; a failed fetch yields no offers
        val offers = (if (request.consentStatus != ConsentStatus.GRANTED) emptyList() else runCatching {
                cmsRepository.getOffers()
            }.getOrDefault(emptyList())).toImmutableList()

        // groupBy keeps customer numbers in first-seen order. For example, payments with numbers
        // A, B, A, null give groups A with two items, then B, then one group whose clientNumber is
        // null.
        val groupedPayments = request.paymentDetails.groupBy {
            it.customerIDNumbers?.customerNumber
        }.map { (key, values) ->
            GroupPaymentDetails(clientNumber = key, items = values.toImmutableList())
        }.toImmutableList()

        // banners comes last, from GetBannersUseCase, and may be null.
        return PaymentRequest(
            paymentDetails = groupedPayments,
            specialOffer = offers,
            canRenewContract = request.accountInformation.canRenew,
            canChangeToEInvoice = request.canChangeToEInvoice,
            showEnergyAdvisor = showEnergyAdvisor,
            banners = getBannersUseCase()
        )
    }
}
