/*
 * Backs a screen that shows two remote-config URLs and checks the user's electric terminals. Both
 * URLs are read once, while the initial state is built. Unless callInit is false, construction
 * starts checkContracts, which loads the terminals and records the request's progress as an Async
 * value.
 */
package pl.welnolia.mtauron.features.leftSideMenu.prescribe

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.FirebaseRemoteConfigRepository
import pl.welnolia.mtauron.data.repository.TerminalRepository
import y7.b

class PrescribeScreenModel(
    private val terminalRepository: TerminalRepository,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    callInit: Boolean = true
) : BaseScreenModel<PrescribeScreenModel.PrescribeState, Unit>(
    PrescribeState(
        prescribeUrl = firebaseRemoteConfigRepository.getCounterRedirectUrl(),
        emptyContractUrl = firebaseRemoteConfigRepository.getEmptyContractActionUrl()
    )
) {
    init {
        if (callInit) {
            checkContracts()
        }
    }

    data class PrescribeState(
        val prescribeUrl: String,
        val emptyContractUrl: String,
        val electronicInvoicesRequest: Async<b> = Uninitialized
    )

    /**
     * execute is given the current request value, and each result it produces is written back
     * through copy, which leaves both URLs unchanged.
     */
    fun checkContracts() = intent(runNoMatterState = true) {
        async(this) {
            terminalRepository.getElectricTerminals()
        }.execute(state.electronicInvoicesRequest) { state.copy(electronicInvoicesRequest = it) }
    }
}
