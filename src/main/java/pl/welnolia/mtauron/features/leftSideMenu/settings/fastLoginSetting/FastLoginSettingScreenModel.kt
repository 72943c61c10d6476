/*
 * Holds the fast-login settings screen state and turns checkbox changes into calls on the security
 * handler. Each method changes the handler if needed, then copies its current fastLoginType into
 * state, so the handler stays the source of truth and state only mirrors it.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting

import pl.welnolia.mtauron.core.handlers.security.WelnoliaSecurityHandler
import pl.welnolia.mtauron.core.helpers.BiometricHelper
import pl.welnolia.mtauron.core.models.FastLoginType
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.domain.model.BiometricStatus

/**
 * Initial state is read once at construction; biometricStatus is never refreshed afterwards.
 */
class FastLoginSettingScreenModel(
    private val welnoliaSecurityHandler: WelnoliaSecurityHandler,
    biometricHelper: BiometricHelper,
) : BaseScreenModel<FastLoginSettingScreenModel.EasyLoginSettingsState, Unit>(
    EasyLoginSettingsState(
        fastLoginType = welnoliaSecurityHandler.fastLoginType,
        biometricStatus = biometricHelper.biometricStatus()
    )
) {

    fun onBiometricCheckChanged(isChecked: Boolean) {
        if (isChecked)
            welnoliaSecurityHandler.setBiometricLogin()
        else
            welnoliaSecurityHandler.removeFastLogin()

        intent(true) {
            reduce {
                state.copy(fastLoginType = welnoliaSecurityHandler.fastLoginType)
            }
        }
    }

    fun onPinCheckChanged(isChecked: Boolean) {
        // Checking the PIN box changes nothing in the handler here; only unchecking removes fast
        // login.
        if (!isChecked) welnoliaSecurityHandler.removeFastLogin()

        intent(true) {
            reduce {
                state.copy(fastLoginType = welnoliaSecurityHandler.fastLoginType)
            }
        }
    }

    /**
     * Re-reads the handler without changing it, so state catches up with changes made outside
     * these methods.
     */
    fun setPinStateOnResult() {
        intent(true) {
            reduce {
                state.copy(fastLoginType = welnoliaSecurityHandler.fastLoginType)
            }
        }
    }

    data class EasyLoginSettingsState(
        val fastLoginType: FastLoginType?,
        val biometricStatus: BiometricStatus,
    )
}
