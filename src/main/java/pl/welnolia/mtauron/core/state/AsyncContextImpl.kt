package pl.welnolia.mtauron.core.state

import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.d_2

/**
 * Passes this view model's addDialog as the dialogError handler, so errors from the action can
 * surface as dialogs.
 */
public fun <STATE, SIDE_EFFECT, RESOURCE> BaseViewModel<STATE, SIDE_EFFECT>.async(
    simpleSyntaxContext: d_2<STATE, SIDE_EFFECT>,
    action: suspend CoroutineScope.() -> RESOURCE
): AsyncContext<STATE, SIDE_EFFECT, RESOURCE> = AsyncContextImpl(
    action = action,
    syntaxContext = simpleSyntaxContext,
    dialogError = this::addDialog
)
