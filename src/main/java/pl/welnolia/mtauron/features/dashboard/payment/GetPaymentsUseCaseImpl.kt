/*
 * Builds the payments view's PaymentRequest from one contracts call, remote config, stored device
 * and personal data, and an optional CMS offers call. The contracts result is loaded first and
 * drives the other steps. It gates the energy advisor flag, is stored on AccountStateHelper, and
 * its consent status decides whether offers are requested at all. A failure in the contracts call
 * propagates to the caller, while a failed offers call does not.
 */
package pl.welnolia.mtauron.features.dashboard.payment

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.core.sharedPref.device.WelnoliaDeviceDataStore
import pl.welnolia.mtauron.core.sharedPref.personal.WelnoliaPersonalDataStore
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.FirebaseRemoteConfigRepository
import pl.welnolia.mtauron.domain.model.ConsentStatus
import pl.welnolia.mtauron.features.dashboard.AccountStateHelper
import pl.welnolia.mtauron.features.dashboard.payment.model.PaymentRequest
import timber.log.Timber

class GetPaymentsUseCaseImpl(
    private val cmsRepository: CMSRepository,
    private val contractRepository: ContractRepository,
    private val accountStateHelper: AccountStateHelper,
    private val deviceDataStore: WelnoliaDeviceDataStore,
    private val personalDataStore: WelnoliaPersonalDataStore,
    private val remoteConfigRepository: FirebaseRemoteConfigRepository
) : GetPaymentsUseCase {
    override suspend fun invoke(): PaymentRequest {
        val result = contractRepository.getContractsWithCustomerData()
        // Both the account flag and remote config must be true. For example, a true account flag
        // with remote config false gives false, and the advisor flag below is then false too.
        val isCalculatorAvailable = result.accountInformation.displayEnergyAssistant && remoteConfigRepository.isCalculatorAvailable()
        // Because && short-circuits, the email is read only when the calculator is available. A
        // null email at that point throws IllegalArgumentException from requireNotNull.
        val showEnergyAdvisor =
            isCalculatorAvailable && deviceDataStore.canShowEnergyAdvisorForUser(requireNotNull(personalDataStore.getEmail()))

        // Set on every successful contracts load, before the offers step, so its value does not
        // depend on how that step ends.
        accountStateHelper.accountInformation = result.accountInformation
        // A failed offers request only leaves the recommendations empty
        val offers =
            if (result.consentStatus == ConsentStatus.GRANTED) {
                runCatching { cmsRepository.getOffers() }
                    .onFailure { Timber.e(it) }
                    .getOrElse { emptyList() }
            } else {
                // Without granted consent, no offers request is made and the recommendations stay
                // empty.
                persistentListOf()
            }
        return PaymentRequest(
            paymentDetails = result.paymentDetails,
            recommendedProducts = offers.toImmutableList(),
            canRenew = result.accountInformation.canRenew,
            canUseEInvoice = result.canChangeToEInvoice,
            showEnergyAdvisor = showEnergyAdvisor
        )
    }
}
