/*
 * Base view model holding an Orbit container for screen state plus a queue of dialogs shown in
 * order. Dialogs join at the tail through addDialog or addDialogs and leave from the head through
 * removeDialog, each change publishing a new immutable list. The async extension below lets intent
 * blocks start work whose failures queue error dialogs here through addDialog.
 */
package pl.welnolia.mtauron.core.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.viewmodel.container
import kotlinx.coroutines.CoroutineScope
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog

public abstract class BaseViewModel<STATE : Any, SIDE_EFFECT : Any>(
    initialState: STATE
) : ViewModel(), ContainerHost<STATE, SIDE_EFFECT> {
    override val container: Container<STATE, SIDE_EFFECT> = container(initialState)

    /**
     * Order matters: index 0 is the head, the dialog removeDialog drops first.
     */
    public val dialogState: MutableStateFlow<ImmutableList<WelnoliaDialog>> =
        MutableStateFlow(persistentListOf())

    public fun addDialog(dialog: WelnoliaDialog) {
        dialogState.update { _ ->
            dialogState.value.toMutableList()
                .also {
                    it.add(dialog)
                }.toImmutableList()
        }
    }

    public fun addDialogs(dialog: List<WelnoliaDialog>) {
        dialogState.update { _ ->
            dialogState.value.toMutableList()
                .also {
                    it.addAll(dialog)
                }.toImmutableList()
        }
    }

    /**
     * Does nothing on an empty queue; otherwise it drops the head, so [A, B] becomes [B].
     */
    public open fun removeDialog() {
        val current = dialogState.value.toMutableList()
        if (current.isNotEmpty()) {
            dialogState.update { _ ->
                current
                    .also {
                        it.removeAt(0)
                    }.toImmutableList()
            }
        }
    }


    /**
     * Reads the latest state snapshot from the container without suspending.
     */
    public val currentState: STATE
        get() = container.stateFlow.value

    /**
     * The async(this) { } of an intent block, written as async { }.
     */
    fun <RESOURCE> Syntax<STATE, SIDE_EFFECT>.async(
        action: suspend CoroutineScope.() -> RESOURCE,
    ): AsyncContext<STATE, SIDE_EFFECT, RESOURCE> = async(this, action)
}
