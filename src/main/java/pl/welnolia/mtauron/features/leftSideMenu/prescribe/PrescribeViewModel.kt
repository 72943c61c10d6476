/*
 * Holds the prescribe screen's state: two URLs read from remote config once, when the model is
 * built, and the async state of loading electric terminals. checkContracts runs that load inside
 * intent and writes each stage into electronicInvoicesRequest. The screen calls initialize once,
 * and its reload action calls checkContracts again.
 */
package pl.welnolia.mtauron.features.leftSideMenu.prescribe

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.TerminalRepository
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.models.Terminal
import pl.welnolia.mtauron.settings.remote.WelnoliaFirebaseRemoteConfig

class PrescribeViewModel(
    private val terminalRepository: TerminalRepository,
    firebaseRemoteConfig: WelnoliaFirebaseRemoteConfig,
) :
    BaseViewModel<PrescribeViewModel.PrescribeState, Unit>(
        initialState = PrescribeState(
            prescribeUrl = firebaseRemoteConfig.getCounterRedirectUrl(),
            emptyContractUrl = firebaseRemoteConfig.emptyContractActionUrl
        )
    ) {

    /**
     * electronicInvoicesRequest stays Uninitialized until the first checkContracts run.
     */
    data class PrescribeState(
        val prescribeUrl: String,
        val emptyContractUrl: String,
        val electronicInvoicesRequest: Async<ImmutableList<Terminal>> = Uninitialized
    )

    fun checkContracts() = intent {
        // Loads the terminals and stores each request state in electronicInvoicesRequest
        async { terminalRepository.getElectricTerminals() }
            .execute(state.electronicInvoicesRequest) { state.copy(electronicInvoicesRequest = it) }
    }

    fun initialize() {
        checkContracts()
    }
}
