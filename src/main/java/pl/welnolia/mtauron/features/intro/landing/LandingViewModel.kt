/*
 * Holds the landing screen's state. The remote-config URL, the version name and the dynamic-test
 * flag are fixed when the view model is built. The fast-login type starts as None and changes only
 * when initialize() reads it from the account store. navigateToTestActivity only pushes a platform
 * event and leaves the state untouched.
 */
package pl.welnolia.mtauron.features.intro.landing

import pl.welnolia.mtauron.core.handlers.PlatformEventHandler
import pl.welnolia.mtauron.core.handlers.models.PlatformEvent
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.account.FastLoginType
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig

class LandingViewModel(
    private val accountDataStore: AccountDataStore,
    private val platformEventHandler: PlatformEventHandler,
    buildConfigProvider: BuildConfigProvider,
    firebaseRemoteConfig: WelnoliaFirebaseRemoteConfig
) : BaseViewModel<LandingViewModel.LandingState, Unit>(
    LandingState(
        pokUrl = firebaseRemoteConfig.getOpenPOKWebViewUrl(),
        currentVersionName = buildConfigProvider.versionName,
        isDynamicTest = buildConfigProvider.isDynamicTest
    )
) {
    data class LandingState(
        val fastLoginType: FastLoginType = FastLoginType.None,
        val pokUrl: String,
        val isDynamicTest: Boolean,
        val currentVersionName: String
    )

    fun initialize() {
        intent(true) {
            val type = accountDataStore.getFastLoginType()
            // Until initialize has run, fastLoginType keeps its None default, so callers must
            // invoke it before relying on that field.
            reduce { state.copy(fastLoginType = type) }
        }
    }

    fun navigateToTestActivity() {
        platformEventHandler.pushEvent(PlatformEvent.NavigateToTestActivity)
    }
}
