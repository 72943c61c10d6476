/*
 * Builds the landing screen's starting state from the security handler's fast-login type and login
 * flag plus a URL and a phone string from remote config, and hands it to the base screen model.
 * Creating the model also switches demo mode off.
 */
package pl.welnolia.mtauron.features.intro.landing

import pl.welnolia.mtauron.core.handlers.security.WelnoliaSecurityHandler
import pl.welnolia.mtauron.core.helpers.WelnoliaDemo
import pl.welnolia.mtauron.core.models.FastLoginType
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.data.repository.FirebaseRemoteConfigRepository

import landing.LandingEvent

/**
 * The four values are read once, at construction, so later changes in the handler or remote config
 * do not show here until the state is replaced.
 */
class LandingScreenModel(
    welnoliaSecurityHandler: WelnoliaSecurityHandler,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository
): BaseScreenModel<LandingScreenModel.LandingState, LandingEvent>(
    LandingScreenModel.LandingState(
        fastLoginType = welnoliaSecurityHandler.fastLoginType,
        isLoggedIn = welnoliaSecurityHandler.isLoggedIn,
        pokUrl = firebaseRemoteConfigRepository.openPOKWebViewUrl,
        servicePhoneNumber = firebaseRemoteConfigRepository.servicePhoneString
    )
) {

    /**
     * Wyłącz tryb demo po wejściu na ekran powitalny
     */
    init {
        // The flag is set on WelnoliaDemo, not on this instance, so it stays off after this model
        // is gone.
        WelnoliaDemo.demo = false
    }

    /**
     * As a data class, two states are equal only when all four fields match.
     */
    data class LandingState(
        val fastLoginType: FastLoginType,
        val isLoggedIn: Boolean,
        val pokUrl: String,
        val servicePhoneNumber: String,
    )
}
