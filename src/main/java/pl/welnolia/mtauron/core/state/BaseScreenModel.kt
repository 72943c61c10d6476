/*
 * Base for screen models that hold Orbit MVI state and side effects, plus a queue of dialogs
 * exposed as a state flow. addDialog and addDialogs append at the end and removeDialog drops the
 * first entry, so dialogs leave in the order they arrived. The service provider is resolved from
 * Koin on first access, not at construction.
 */
package pl.welnolia.mtauron.core.state

import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import pl.welnolia.mtauron.composeUi.dialogs.types.DemoErrorDialog
import pl.welnolia.mtauron.composeUi.dialogs.types.WelnoliaDialog
import pl.welnolia.mtauron.core.firebase.WelnoliaServiceProvider

abstract class BaseScreenModel<STATE : Any, SIDE_EFFECT: Any>(
    initialState: STATE
) : ContainerHost<STATE, SIDE_EFFECT>, ScreenModel, KoinComponent {

    val welnoliaServiceProvider by lazy { getKoin().get<WelnoliaServiceProvider>() }

    /**
     * Built with the ScreenModel.container extension, so the Orbit container runs in
     * screenModelScope and follows the screen model's lifetime.
     */
    override val container: Container<STATE, SIDE_EFFECT> = container(initialState)
    val dialogState = MutableStateFlow<ImmutableList<WelnoliaDialog>>(persistentListOf())

    fun addDialog(dialog: WelnoliaDialog) {
        dialogState.update { dialogState.value.toMutableList().apply { add(dialog) }.toImmutableList() }
    }

    fun addDialogs(dialog: List<WelnoliaDialog>) {
        dialogState.update { dialogState.value.toMutableList().apply { addAll(dialog) }.toImmutableList() }
    }

    /**
     * Does nothing on an empty queue; otherwise removes index 0, so [A, B] becomes [B].
     */
    open fun removeDialog() {
        val updatedState = dialogState.value.toMutableList()
        if (updatedState.isEmpty()) return
        dialogState.update { list -> updatedState.apply { removeAt(0) }.toImmutableList() }
    }


    fun showDemoVersionDialog() {
        addDialog(DemoErrorDialog)
    }

    override fun onDispose() {

    }

    fun getCurrentState(): STATE {
        return container.stateFlow.value
    }
}
