/*
 * Keeps the state for the fast login setup screen: the device's biometric status, whether
 * onboarding was already shown, and whether biometric login was turned on. Each method either
 * re-reads one value into state with intent and reduce, or pushes a platform navigation event.
 * setBiometric saves the choice in the account store before it marks success.
 */
package pl.welnolia.mtauron.features.intro.fastLoginConfiguration

import pl.welnolia.mtauron.core.biometric.BiometricHelper
import pl.welnolia.mtauron.core.biometric.BiometricStatus
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore

/**
 * The initial state reads the biometric status once at construction, so later changes appear only
 * after checkBiometricStatus is called.
 */
class FastLoginConfigurationViewModel(
    private val biometricHelper: BiometricHelper,
    private val accountDataStore: AccountDataStore,
    private val welnoliaDeviceStorage: WelnoliaDeviceDataStore,
    private val platformEventHandler: PlatformEventHandler,
) :
    BaseViewModel<FastLoginConfigurationViewModel.FastLoginConfigurationState, Unit>(
        initialState = FastLoginConfigurationViewModel.FastLoginConfigurationState(
            biometricStatus = biometricHelper.biometricStatus(),
        ),
    ) {

    data class FastLoginConfigurationState(
        val biometricStatus: BiometricStatus,
        val isBiometricSuccessfullySet: Boolean = false,
        val isOnboardingShown: Boolean = true
    )

    fun checkBiometricStatus() {
        intent {
            reduce { state.copy(biometricStatus = biometricHelper.biometricStatus()) }
        }
    }

    fun initialize() {
        intent {
            val isOnboardingShown = welnoliaDeviceStorage.isOnboardingShown()
            reduce { state.copy(isOnboardingShown = isOnboardingShown) }
        }
    }

    /**
     * Changes no state.
     */
    fun navigateToBiometricSettings() {
        platformEventHandler.pushEvent(
            PlatformEvent.NavigateToBiometricSettings
        )
    }

    fun setBiometric() {
        intent {
            // The success flag is set only after this store call returns.
            accountDataStore.setBiometric()
            reduce {
                state.copy(isBiometricSuccessfullySet = true)
            }
        }
    }
}
