/*
 * Keeps the fast-login setup screen's state: the device's biometric status, whether biometric
 * login was enabled from this screen, and whether onboarding was already shown. The status and
 * onboarding flag are read from helpers when the model is constructed. checkBiometricStatus
 * re-reads only the status. setBiometric enables biometric login through the security handler and
 * then records the success in state.
 */
package pl.welnolia.mtauron.features.intro.fastLoginConfiguration

import pl.welnolia.mtauron.core.handlers.security.WelnoliaSecurityHandler
import pl.welnolia.mtauron.core.helpers.BiometricHelper
import pl.welnolia.mtauron.core.sharedPref.device.WelnoliaDeviceStorage
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.domain.model.BiometricStatus

internal class FastLoginConfigurationScreenModel(
    private val biometricHelper: BiometricHelper,
    private val welnoliaSecurityHandler: WelnoliaSecurityHandler,
    welnoliaDeviceStorage: WelnoliaDeviceStorage
) : BaseScreenModel<FastLoginConfigurationScreenModel.FastLoginConfigurationState, Unit>(
        FastLoginConfigurationState(
            biometricStatus = biometricHelper.biometricStatus(),
            isBiometricSuccessfullySet = false,
            isOnboardingShown = welnoliaDeviceStorage.isOnboardingShown()
        )
    ) {
    fun checkBiometricStatus() {
        intent(onEmit = true) {
            // Only the biometric status is refreshed; the other flags keep their values.
            reduce {
                state.copy(
                    biometricStatus = biometricHelper.biometricStatus()
                )
            }
        }
    }

    fun setBiometric() {
        // The handler runs before the state update, so if it throws, the success flag stays false.
        welnoliaSecurityHandler.setBiometricLogin()
        intent(onEmit = true) {
            reduce {
                state.copy(isBiometricSuccessfullySet = true)
            }
        }
    }

    /**
     * isBiometricSuccessfullySet starts false, and only setBiometric changes it, always to true.
     */
    data class FastLoginConfigurationState(
        val biometricStatus: BiometricStatus,
        val isBiometricSuccessfullySet: Boolean = false,
        val isOnboardingShown: Boolean
    )
}
