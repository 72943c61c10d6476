/*
 * Exposes a renewal URL to the screen. The URL is read from the remote config repository once,
 * when the model is built.
 */
package pl.welnolia.mtauron.features.leftSideMenu.renewal

import androidx.compose.runtime.Stable
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.data.repository.FirebaseRemoteConfigRepository

class RenewalScreenModel(firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository) :
    BaseScreenModel<RenewalScreenModel.RenewalState, Unit>(
        RenewalState(
            renewalUrl = firebaseRemoteConfigRepository.getRenewalUrlString()
        )
    ) {

    /**
     * The second type argument is Unit, so this state is the screen's only output.
     */
    @Stable
    data class RenewalState(
        val renewalUrl: String
    )
}
