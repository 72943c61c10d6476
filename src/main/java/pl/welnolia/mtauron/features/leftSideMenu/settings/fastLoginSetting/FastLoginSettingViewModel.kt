/*
 * Mirrors the fast-login setting between the account data store and the screen state. initialize
 * and setPinStateOnResult copy the stored type into state, while the checkbox handlers write to
 * the store first and then reduce state. Opening the system biometric settings is sent as a
 * platform event rather than through state.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting

import pl.welnolia.mtauron.core.biometric.BiometricHelper
import pl.welnolia.mtauron.core.biometric.BiometricStatus
import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.account.FastLoginType

/**
 * The biometric status is read once here, and no reducer below changes it, so it stays as it was
 * when the view model was built.
 */
class FastLoginSettingViewModel(
    private val accountDataStore: AccountDataStore,
    private val platformEventHandler: PlatformEventHandler,
    biometricHelper: BiometricHelper
): BaseViewModel<FastLoginSettingViewModel.EasyLoginSettingsState, Unit>(
    EasyLoginSettingsState(biometricStatus = biometricHelper.biometricStatus())
) {
    data class EasyLoginSettingsState(
        val fastLoginType: FastLoginType? = null,
        val biometricStatus: BiometricStatus
    )
    
    fun initialize() {
        intent {
            accountDataStore.getFastLoginType().let { 
                reduce { state.copy(fastLoginType = it) }
            }
        }
    }

    fun navigateToBiometricSettings() {
        platformEventHandler.pushEvent(PlatformEvent.NavigateToBiometricSettings)
    }

    /**
     * Unchecking clears any stored fast login, and checking stores biometric login. In both cases
     * state is set directly instead of rereading the store.
     */
    fun onBiometricCheckChanged(isChecked: Boolean) {
        intent {
            if (!isChecked) {
                accountDataStore.removeFastLogin()
                reduce { state.copy(fastLoginType = FastLoginType.None) }
            } else {
                accountDataStore.setBiometric()
                reduce { state.copy(fastLoginType = FastLoginType.Biometric(false)) }
            }
        }
    }

    fun onPinCheckChanged(isChecked: Boolean) {
        intent {
            if (!isChecked) {
                accountDataStore.removeFastLogin()
            }
            reduce { state.copy(fastLoginType = FastLoginType.None) }
        }
    }

    /**
     * This is the same read as initialize, run when a result comes back, so state picks up
     * whatever type is now stored.
     */
    fun setPinStateOnResult() {
        intent {
            accountDataStore.getFastLoginType().let {
                reduce { state.copy(fastLoginType = it) }
            }
        }
    }
}
